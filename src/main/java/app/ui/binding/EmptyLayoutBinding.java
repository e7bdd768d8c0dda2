/*
 * Wraps a layout whose only bound view is its RelativeLayout root. No child lookups take place, so
 * bind cannot fail on a missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyLayout;

    private EmptyLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout emptyLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // emptyLayout is the root itself, so both fields refer to one object. A root that is not a
        // RelativeLayout throws ClassCastException here.
        RelativeLayout emptyLayout = (RelativeLayout) rootView;

        return new EmptyLayoutBinding((RelativeLayout) rootView, emptyLayout);
    }
}
