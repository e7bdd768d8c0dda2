/*
 * Binds a layout whose root is a ShimmerFrameLayout and exposes it both through getRoot and as
 * shimmerLayout; no child views are looked up.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout shimmerLayout;
    private final ShimmerFrameLayout rootView;
    private ShimmerLoadingBinding(ShimmerFrameLayout rootView,
                                  ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
    public static ShimmerLoadingBinding bind(View rootView) {
        // With no child lookups, this null check is the only test; a root of another type fails
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
        return new ShimmerLoadingBinding((ShimmerFrameLayout) rootView,
                shimmerLayout);
    }
}
