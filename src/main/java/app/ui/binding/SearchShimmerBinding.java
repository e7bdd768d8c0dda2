/*
 * Binds a layout whose root is a ShimmerFrameLayout; both fields point to that root, and bind
 * performs no child lookups.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout shimmerLayout;
    private final ShimmerFrameLayout rootView;
    private SearchShimmerBinding(ShimmerFrameLayout rootView,
                                 ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
    public static SearchShimmerBinding bind(View rootView) {
        // SearchBinding2 uses this as a nested binding and passes a view it has already
        // null-checked. A root that is not a ShimmerFrameLayout throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
        return new SearchShimmerBinding((ShimmerFrameLayout) rootView,
                shimmerLayout);
    }
}
