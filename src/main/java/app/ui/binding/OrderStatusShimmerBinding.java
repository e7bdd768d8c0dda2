/*
 * Binds a placeholder layout whose root is a ShimmerFrameLayout to two children held only as plain
 * Views. bind casts the root first, then looks up the two ids in order, throwing with the name of
 * the first absent one. The root is stored twice, as rootView and as layoutShimmer.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class OrderStatusShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  /**
   * Typed as View, so a view of any class with id orderAddress satisfies bind.
   */
  @NonNull
  public final View orderAddress;

  @NonNull
  public final View statusImageView;

  private OrderStatusShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull View orderAddress,
      @NonNull View statusImageView) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.orderAddress = orderAddress;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the shimmer layout
      ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) rootView;

      // The cast above runs before any id is assigned, so a root of another type fails with
      // ClassCastException and never reaches the missing-id message; each break below sets id
      // first.
      id = R.id.orderAddress;
      View orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      View statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      return new OrderStatusShimmerBinding((ShimmerFrameLayout) rootView, layoutShimmer,
          orderAddress, statusImageView);
    }
    // If both children are absent, id was left at R.id.orderAddress and only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
