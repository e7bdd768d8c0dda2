/*
 * Wraps a layout whose root is itself the RecyclerView, so there is no child to look up. bind
 * checks for null, casts the root and stores that same view as both root and giftRecycler.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
public final class GiftRecyclerBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView giftRecycler;

    private GiftRecyclerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView giftRecycler) {
        this.rootView = rootView;
        this.giftRecycler = giftRecycler;
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftRecyclerBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException named rootView before the cast is
        // tried. A view that is not a RecyclerView then fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView view = (RecyclerView) rootView;
        return new GiftRecyclerBinding(view, view);
    }
}
