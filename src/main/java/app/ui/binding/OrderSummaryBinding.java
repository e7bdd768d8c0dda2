/*
 * Gives typed access to a ConstraintLayout whose children are a barrier and three text views. The
 * static bind method finds each child by id and reports the first absent one by resource name. The
 * root layout doubles as orderLayout, so rootView and orderLayout refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;

public final class OrderSummaryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Same object as rootView. bind assigns it by casting the root, since findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final AppCompatTextView orderSum;

  @NonNull
  public final AppCompatTextView orderTime;

  @NonNull
  public final AppCompatTextView orderTitle;

  private OrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ConstraintLayout orderLayout,
      @NonNull AppCompatTextView orderSum, @NonNull AppCompatTextView orderTime,
      @NonNull AppCompatTextView orderTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.orderLayout = orderLayout;
    this.orderSum = orderSum;
    this.orderTime = orderTime;
    this.orderTitle = orderTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // This cast runs after the barrier lookup but before the text views are looked up. So a root
      // that is not a ConstraintLayout throws ClassCastException even when a later id is absent.
      ConstraintLayout orderLayout = (ConstraintLayout) rootView;

      id = R.id.orderSum;
      AppCompatTextView orderSum = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderTime;
      AppCompatTextView orderTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, because the earlier cast already succeeded
      // on that object.
      return new OrderSummaryBinding((ConstraintLayout) rootView, bottomBarrier, orderLayout,
          orderSum, orderTime, orderTitle);
    }
    // id is never set to the root's own id, so a failure here always names the child whose lookup
    // returned null, for example a message ending in :id/orderTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
