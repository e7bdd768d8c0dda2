/*
 * Wraps a view whose root is a ShimmerFrameLayout and exposes nothing but that root; bind checks
 * for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRootBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerRootBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRootBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check raises a NullPointerException
    // naming the argument before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerRootBinding((ShimmerFrameLayout) rootView);
  }
}
