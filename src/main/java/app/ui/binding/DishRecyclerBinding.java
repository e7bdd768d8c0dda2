/*
 * Binds a layout whose root view is itself the dish RecyclerView, so both fields refer to one
 * object and no child lookup takes place.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DishRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView dishRecycler;
    private final RecyclerView rootView;
    private DishRecyclerBinding(RecyclerView rootView, RecyclerView dishRecycler) {
        this.rootView = rootView;
        this.dishRecycler = dishRecycler;
    }

    public RecyclerView getRoot() {
        return rootView;
    }
    public static DishRecyclerBinding bind(View rootView) {
        // With no child lookups there is no missing-id path, so a null root is rejected here
        // directly; a root that is not a RecyclerView fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView dishRecycler = (RecyclerView) rootView;
        return new DishRecyclerBinding((RecyclerView) rootView, dishRecycler);
    }
}
