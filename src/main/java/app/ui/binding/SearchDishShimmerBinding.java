/*
 * Wraps a layout whose root is itself the shimmer container, so no child lookup takes place and
 * both fields refer to the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchDishShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout searchDishShimmer;

  private SearchDishShimmerBinding(@NonNull final ShimmerFrameLayout rootView,
      @NonNull final ShimmerFrameLayout searchDishShimmer) {
    this.rootView = rootView;
    this.searchDishShimmer = searchDishShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDishShimmerBinding bind(@NonNull final View rootView) {
    // Guards the root explicitly despite the annotation; a root that is not a ShimmerFrameLayout
    // then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final ShimmerFrameLayout searchDishShimmer = (ShimmerFrameLayout) rootView;

    return new SearchDishShimmerBinding((ShimmerFrameLayout) rootView, searchDishShimmer);
  }
}
