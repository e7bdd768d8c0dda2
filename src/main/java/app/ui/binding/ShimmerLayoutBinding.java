/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout, exposed through both getRoot and
 * layoutShimmer; bind needs no id lookups.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    private ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
                                 @NonNull ShimmerFrameLayout layoutShimmer) {
        this.rootView = rootView;
        this.layoutShimmer = layoutShimmer;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        // An explicit null check, so a null root fails with an exception naming rootView even
        // though the parameter is marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails at this cast. Both constructor arguments are this one
        // object, so both accessors return the same view.
        ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) rootView;
        return new ShimmerLayoutBinding(layoutShimmer, layoutShimmer);
    }
}
