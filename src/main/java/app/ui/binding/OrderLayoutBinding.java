/*
 * Holds typed references to the views of the order screen layout, reached through final fields
 * once bind has checked them. There is no inflate method here: callers inflate the layout
 * themselves and pass its root, which must be a ConstraintLayout, to bind. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and reports it by resource
 * name. Two children, map_layout and shimmer, are not stored as views but wrapped by their own
 * binding classes, whose bind calls run in the middle of this lookup sequence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class OrderLayoutBinding implements ViewBinding {
  /**
   * The same object handed to bind, narrowed to ConstraintLayout; getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, it is set once by the constructor and cannot be null after a successful
   * bind; this class sets no adapters or content, which is left to callers.
   */
  @NonNull
  public final RecyclerView additionalRecyclerView;

  /**
   * Barrier fields are layout helpers rather than visible content, but they are still required, so
   * removing a barrier from the layout makes bind fail.
   */
  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final TextView bonusesGained;

  @NonNull
  public final GoulashButton btnSelfCarArrived;

  /**
   * Typed as plain View, so its lookup needs no cast and a widget of any type under this id is
   * accepted; the same holds for popoverClickableMap and status1 to status4.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ConstraintLayout mapConstraint;

  /**
   * A nested binding that wraps the view with id map_layout, rather than that view itself.
   */
  @NonNull
  public final MapCardBinding mapLayout;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final GoulashButton notificationButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatTextView orderAddress;

  @NonNull
  public final ConstraintLayout orderAddressLayout;

  @NonNull
  public final AppCompatTextView orderAddressPostfix;

  @NonNull
  public final AppCompatTextView orderAddressType;

  @NonNull
  public final GoulashButton orderCancelButton;

  @NonNull
  public final GoulashButton orderContactButton;

  @NonNull
  public final ConstraintLayout orderMainLayout;

  @NonNull
  public final NestedScrollView orderMainScroll;

  @NonNull
  public final AppCompatTextView orderStatusText;

  @NonNull
  public final TextView orderStatusTimeRemaining;

  @NonNull
  public final ConstraintLayout orderStatusesLayout;

  @NonNull
  public final GoulashButton orderTipsButton;

  @NonNull
  public final View popoverClickableMap;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView sale;

  /**
   * A nested binding that wraps the view with id shimmer, built the same way as mapLayout.
   */
  @NonNull
  public final OrderStatusShimmerBinding shimmer;

  @NonNull
  public final View status1;

  @NonNull
  public final View status2;

  @NonNull
  public final View status3;

  @NonNull
  public final View status4;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView titleAdditionalProduct;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView titleBonusesGained;

  @NonNull
  public final TextView titleCancelOrder;

  @NonNull
  public final TextView titleSale;

  @NonNull
  public final TextView titleSum;

  @NonNull
  public final TextView titleTotalAmountClean;

  @NonNull
  public final GoulashToolbar toolbarOrderLayout;

  @NonNull
  public final TextView totalAmountClean;

  /**
   * Private; bind is its only caller and passes the nested bindings already built, not the raw
   * views they wrap.
   */
  private OrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionalRecyclerView, @NonNull Barrier addressBarrier,
      @NonNull TextView bonusesGained, @NonNull GoulashButton btnSelfCarArrived,
      @NonNull View divider, @NonNull CardView imageContainer,
      @NonNull ConstraintLayout mapConstraint, @NonNull MapCardBinding mapLayout,
      @NonNull ConstraintLayout notification, @NonNull GoulashButton notificationButton,
      @NonNull AppCompatImageView notificationIcon, @NonNull AppCompatTextView notificationTitle,
      @NonNull AppCompatTextView orderAddress, @NonNull ConstraintLayout orderAddressLayout,
      @NonNull AppCompatTextView orderAddressPostfix, @NonNull AppCompatTextView orderAddressType,
      @NonNull GoulashButton orderCancelButton, @NonNull GoulashButton orderContactButton,
      @NonNull ConstraintLayout orderMainLayout, @NonNull NestedScrollView orderMainScroll,
      @NonNull AppCompatTextView orderStatusText, @NonNull TextView orderStatusTimeRemaining,
      @NonNull ConstraintLayout orderStatusesLayout, @NonNull GoulashButton orderTipsButton,
      @NonNull View popoverClickableMap, @NonNull RecyclerView productsRecyclerView,
      @NonNull TextView sale, @NonNull OrderStatusShimmerBinding shimmer, @NonNull View status1,
      @NonNull View status2, @NonNull View status3, @NonNull View status4,
      @NonNull AppCompatImageView statusImage, @NonNull TextView sum,
      @NonNull TextView titleAdditionalProduct, @NonNull Barrier titleBarrier,
      @NonNull TextView titleBonusesGained, @NonNull TextView titleCancelOrder,
      @NonNull TextView titleSale, @NonNull TextView titleSum,
      @NonNull TextView titleTotalAmountClean, @NonNull GoulashToolbar toolbarOrderLayout,
      @NonNull TextView totalAmountClean) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.addressBarrier = addressBarrier;
    this.bonusesGained = bonusesGained;
    this.btnSelfCarArrived = btnSelfCarArrived;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.mapConstraint = mapConstraint;
    this.mapLayout = mapLayout;
    this.notification = notification;
    this.notificationButton = notificationButton;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.orderAddress = orderAddress;
    this.orderAddressLayout = orderAddressLayout;
    this.orderAddressPostfix = orderAddressPostfix;
    this.orderAddressType = orderAddressType;
    this.orderCancelButton = orderCancelButton;
    this.orderContactButton = orderContactButton;
    this.orderMainLayout = orderMainLayout;
    this.orderMainScroll = orderMainScroll;
    this.orderStatusText = orderStatusText;
    this.orderStatusTimeRemaining = orderStatusTimeRemaining;
    this.orderStatusesLayout = orderStatusesLayout;
    this.orderTipsButton = orderTipsButton;
    this.popoverClickableMap = popoverClickableMap;
    this.productsRecyclerView = productsRecyclerView;
    this.sale = sale;
    this.shimmer = shimmer;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.statusImage = statusImage;
    this.sum = sum;
    this.titleAdditionalProduct = titleAdditionalProduct;
    this.titleBarrier = titleBarrier;
    this.titleBonusesGained = titleBonusesGained;
    this.titleCancelOrder = titleCancelOrder;
    this.titleSale = titleSale;
    this.titleSum = titleSum;
    this.titleTotalAmountClean = titleTotalAmountClean;
    this.toolbarOrderLayout = toolbarOrderLayout;
    this.totalAmountClean = totalAmountClean;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the same order as the fields, and each result is cast to its field's type. A
   * view found under a known id but of a different class therefore throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static OrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A break jumps past the return to the error path below, so the constructor is reached only
    // after every lookup has produced a view.
    missingId: {
      id = R.id.additionalRecyclerView;
      // findChildViewById searches the descendants of rootView for the id; a null result means the
      // inflated layout has no view with that id.
      RecyclerView additionalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressBarrier;
      Barrier addressBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      // Field names drop the underscores of snake_case ids, so bonusesGained comes from
      // R.id.bonuses_gained, while camelCase ids such as addressBarrier are used as written. The
      // R.id name must match the layout exactly.
      id = R.id.bonuses_gained;
      TextView bonusesGained = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesGained == null) {
        break missingId;
      }

      id = R.id.btn_self_car_arrived;
      // The cast requires the layout to declare this design-system button class or a subclass
      // under this id.
      GoulashButton btnSelfCarArrived = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSelfCarArrived == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mapConstraint;
      ConstraintLayout mapConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapConstraint == null) {
        break missingId;
      }

      id = R.id.map_layout;
      // The raw view is null-checked before it is wrapped, so a missing map_layout is reported by
      // this method like any other id.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // The nested bind runs now, before the later lookups. Any exception it throws leaves this
      // method at once, skips the error path below, and reflects that binding's own checks rather
      // than an id of this layout.
      MapCardBinding binding_mapLayout = MapCardBinding.bind(mapLayout);

      id = R.id.notification;
      ConstraintLayout notification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_button;
      GoulashButton notificationButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.orderAddress;
      AppCompatTextView orderAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.orderAddressLayout;
      ConstraintLayout orderAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderAddressPostfix;
      AppCompatTextView orderAddressPostfix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderAddressPostfix == null) {
        break missingId;
      }

      id = R.id.orderAddressType;
      AppCompatTextView orderAddressType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderAddressType == null) {
        break missingId;
      }

      id = R.id.orderCancelButton;
      GoulashButton orderCancelButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (orderCancelButton == null) {
        break missingId;
      }

      id = R.id.orderContactButton;
      GoulashButton orderContactButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (orderContactButton == null) {
        break missingId;
      }

      id = R.id.orderMainLayout;
      ConstraintLayout orderMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderMainLayout == null) {
        break missingId;
      }

      id = R.id.orderMainScroll;
      NestedScrollView orderMainScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (orderMainScroll == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      AppCompatTextView orderStatusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.orderStatusTimeRemaining;
      TextView orderStatusTimeRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTimeRemaining == null) {
        break missingId;
      }

      id = R.id.orderStatusesLayout;
      ConstraintLayout orderStatusesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderStatusesLayout == null) {
        break missingId;
      }

      id = R.id.orderTipsButton;
      GoulashButton orderTipsButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (orderTipsButton == null) {
        break missingId;
      }

      id = R.id.popover_clickable_map;
      View popoverClickableMap = ViewBindings.findChildViewById(rootView, id);
      if (popoverClickableMap == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Follows the same pattern as map_layout: the null check comes first, then the wrapper is
      // built, and its exceptions propagate unchanged, so the status_1 lookup after it never runs.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      OrderStatusShimmerBinding binding_shimmer = OrderStatusShimmerBinding.bind(shimmer);

      // Following the naming rule, status_1 to status_4 become the fields status1 to status4; all
      // four are required even though they are only plain Views.
      id = R.id.status_1;
      View status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      View status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      View status3 = ViewBindings.findChildViewById(rootView, id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status_4;
      View status4 = ViewBindings.findChildViewById(rootView, id);
      if (status4 == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title_additional_product;
      TextView titleAdditionalProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalProduct == null) {
        break missingId;
      }

      // The id styles are mixed: titleBarrier is camelCase, while its neighbours
      // title_additional_product and title_bonuses_gained use underscores.
      id = R.id.titleBarrier;
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.title_bonuses_gained;
      TextView titleBonusesGained = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBonusesGained == null) {
        break missingId;
      }

      id = R.id.titleCancelOrder;
      TextView titleCancelOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCancelOrder == null) {
        break missingId;
      }

      id = R.id.title_sale;
      TextView titleSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSale == null) {
        break missingId;
      }

      id = R.id.title_sum;
      TextView titleSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSum == null) {
        break missingId;
      }

      id = R.id.title_total_amount_clean;
      TextView titleTotalAmountClean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTotalAmountClean == null) {
        break missingId;
      }

      id = R.id.toolbarOrderLayout;
      GoulashToolbar toolbarOrderLayout = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_clean;
      TextView totalAmountClean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountClean == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The ConstraintLayout cast on the root comes last,
      // so a root of another type fails only after every child has been found and both nested
      // bindings have been built.
      return new OrderLayoutBinding((ConstraintLayout) rootView, additionalRecyclerView,
          addressBarrier, bonusesGained, btnSelfCarArrived, divider, imageContainer, mapConstraint,
          binding_mapLayout, notification, notificationButton, notificationIcon, notificationTitle,
          orderAddress, orderAddressLayout, orderAddressPostfix, orderAddressType, orderCancelButton,
          orderContactButton, orderMainLayout, orderMainScroll, orderStatusText, orderStatusTimeRemaining,
          orderStatusesLayout, orderTipsButton, popoverClickableMap, productsRecyclerView, sale,
          binding_shimmer, status1, status2, status3, status4, statusImage, sum,
          titleAdditionalProduct, titleBarrier, titleBonusesGained, titleCancelOrder, titleSale,
          titleSum, titleTotalAmountClean, toolbarOrderLayout, totalAmountClean);
    }
    // id holds the last value assigned, which is the failed lookup. For example, if every view up
    // to notification_title exists but orderAddress is missing, the message names the orderAddress
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
