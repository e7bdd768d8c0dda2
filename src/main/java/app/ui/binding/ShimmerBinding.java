/*
 * Wraps a layout whose root, a ShimmerFrameLayout, is the only bound view.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerBinding bind(View rootView) {
    // No child lookup runs here, so this check is the only null guard; a root of another type
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
