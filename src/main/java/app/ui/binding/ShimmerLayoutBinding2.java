/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout and exposes it both as the root and as
 * layoutShimmer; bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  private ShimmerLayoutBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layoutShimmer) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding2 bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here; any root that is not a ShimmerFrameLayout fails this cast with
    // ClassCastException.
    ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerLayoutBinding2((ShimmerFrameLayout) rootView, layoutShimmer);
  }
}
