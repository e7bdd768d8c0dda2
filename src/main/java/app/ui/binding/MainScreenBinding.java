/*
 * Binds the main screen layout, a ConstraintLayout root, to 38 child references used by screen
 * code. Most are plain views, but five are nested bindings built over included sub-layouts. bind
 * is the only factory. It checks the 38 ids in a fixed order, stops at the first absent one and
 * throws with its resource name. Only when every lookup succeeds does it cast the root and call
 * the private constructor. The constructor stores each argument in the field of the same position,
 * so every public field is non-null for the life of the instance. bind only finds views; it sets
 * no adapters, listeners or text on any of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.SavingMotionLayout;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class MainScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRecycler;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final AppCompatTextView cartCount;

  @NonNull
  public final LinearLayout catalogAppbarLinearLayout;

  @NonNull
  public final RecyclerView catalogMainRecycler;

  /**
   * A wrapper binding for an included sub-layout, not a raw view. bind built it by calling
   * InternetErrorBinding.bind on the view found under component_connection_error, and that
   * layout's views are reached through this object.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final AppCompatTextView deliveryAddress;

  @NonNull
  public final AppCompatTextView deliveryAddressHome;

  @NonNull
  public final LinearLayoutCompat deliveryAddressLayout;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView deliveryType;

  @NonNull
  public final FrameLayout foregroundView;

  @NonNull
  public final AppCompatImageView icCart;

  /**
   * Nested binding like componentConnectionError, built from the view with id
   * layout_empty_message.
   */
  @NonNull
  public final EmptyStateBinding layoutEmptyMessage;

  /**
   * Nested binding built from the view with id loading_view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RelativeLayout menuIcon;

  @NonNull
  public final TextView minimumAmount;

  /**
   * Typed as SavingMotionLayout, so the view under id motionLayout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final ConstraintLayout notificationBubble;

  @NonNull
  public final GoulashButton notificationButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final ImageView notificationIndicator;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final CoordinatorLayout ratingContainer;

  /**
   * Nested binding built from the view with id rating_order, while ratingContainer is looked up as
   * a separate view.
   */
  @NonNull
  public final RatingOrderBinding ratingOrder;

  /**
   * Found by its own id directly from the root, not through searchTil.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextInputLayout searchTil;

  /**
   * Exposes a HomeSkeletonBinding built over the view with id shimmer, not that view itself.
   */
  @NonNull
  public final HomeSkeletonBinding shimmer;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final RecyclerView tabBar;

  @NonNull
  public final MaterialButton toCartButton;

  /**
   * Barrier is a ConstraintLayout helper view; bind requires it under the root like any visible
   * child, or the whole bind fails.
   */
  @NonNull
  public final Barrier toCartButtonBarrierBottom;

  @NonNull
  public final Barrier toCartButtonBarrierTop;

  /**
   * Declared as plain View, so a view of any class with id toCartButtonSpacer satisfies the
   * lookup.
   */
  @NonNull
  public final View toCartButtonSpacer;

  @NonNull
  public final FrameLayout toCartLayout;

  @NonNull
  public final AppCompatTextView totalPrice;

  /**
   * Takes the root plus one argument per field, in field order; only bind calls it, and only after
   * every lookup returned non-null.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bannerRecycler,
      @NonNull ImageView bubbleIcon, @NonNull AppCompatTextView cartCount,
      @NonNull LinearLayout catalogAppbarLinearLayout, @NonNull RecyclerView catalogMainRecycler,
      @NonNull InternetErrorBinding componentConnectionError,
      @NonNull AppCompatTextView deliveryAddress, @NonNull AppCompatTextView deliveryAddressHome,
      @NonNull LinearLayoutCompat deliveryAddressLayout, @NonNull AppCompatTextView deliveryTime,
      @NonNull AppCompatTextView deliveryType, @NonNull FrameLayout foregroundView,
      @NonNull AppCompatImageView icCart, @NonNull EmptyStateBinding layoutEmptyMessage,
      @NonNull LoadingViewBinding loadingView, @NonNull RelativeLayout menuIcon,
      @NonNull TextView minimumAmount, @NonNull SavingMotionLayout motionLayout,
      @NonNull ConstraintLayout notification, @NonNull ConstraintLayout notificationBubble,
      @NonNull GoulashButton notificationButton, @NonNull AppCompatImageView notificationIcon,
      @NonNull ImageView notificationIndicator, @NonNull AppCompatTextView notificationTitle,
      @NonNull CoordinatorLayout ratingContainer, @NonNull RatingOrderBinding ratingOrder,
      @NonNull TextInputEditText searchInput, @NonNull ConstraintLayout searchLayout,
      @NonNull TextInputLayout searchTil, @NonNull HomeSkeletonBinding shimmer,
      @NonNull AppCompatImageView sortIcon, @NonNull RecyclerView tabBar,
      @NonNull MaterialButton toCartButton, @NonNull Barrier toCartButtonBarrierBottom,
      @NonNull Barrier toCartButtonBarrierTop, @NonNull View toCartButtonSpacer,
      @NonNull FrameLayout toCartLayout, @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.bannerRecycler = bannerRecycler;
    this.bubbleIcon = bubbleIcon;
    this.cartCount = cartCount;
    this.catalogAppbarLinearLayout = catalogAppbarLinearLayout;
    this.catalogMainRecycler = catalogMainRecycler;
    this.componentConnectionError = componentConnectionError;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressHome = deliveryAddressHome;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryTime = deliveryTime;
    this.deliveryType = deliveryType;
    this.foregroundView = foregroundView;
    this.icCart = icCart;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.loadingView = loadingView;
    this.menuIcon = menuIcon;
    this.minimumAmount = minimumAmount;
    this.motionLayout = motionLayout;
    this.notification = notification;
    this.notificationBubble = notificationBubble;
    this.notificationButton = notificationButton;
    this.notificationIcon = notificationIcon;
    this.notificationIndicator = notificationIndicator;
    this.notificationTitle = notificationTitle;
    this.ratingContainer = ratingContainer;
    this.ratingOrder = ratingOrder;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchTil = searchTil;
    this.shimmer = shimmer;
    this.sortIcon = sortIcon;
    this.tabBar = tabBar;
    this.toCartButton = toCartButton;
    this.toCartButtonBarrierBottom = toCartButtonBarrierBottom;
    this.toCartButtonBarrierTop = toCartButtonBarrierTop;
    this.toCartButtonSpacer = toCartButtonSpacer;
    this.toCartLayout = toCartLayout;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must contain every id below; the first one found missing, in this order, is the one
   * reported.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it at the failing id for the code after the block.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null when nothing matches, which the
      // break turns into the error after the block.
      id = R.id.banner_recycler;
      RecyclerView bannerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecycler == null) {
        break missingId;
      }

      id = R.id.bubble_icon;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.cartCount;
      AppCompatTextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.catalog_appbar_linear_layout;
      LinearLayout catalogAppbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogAppbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.catalog_main_recycler;
      RecyclerView catalogMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catalogMainRecycler == null) {
        break missingId;
      }

      // Included layouts are first found as a plain View, then wrapped in their own binding.
      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // The null check above must precede this call so an absent include is reported under its own
      // id; any exception thrown inside the nested bind propagates out unchanged and bypasses the
      // message built after the block.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.delivery_address;
      AppCompatTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_home;
      AppCompatTextView deliveryAddressHome = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressHome == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      LinearLayoutCompat deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      AppCompatTextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      FrameLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.icCart;
      AppCompatImageView icCart = ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      // Same include pattern: the wrapper, not the view, is what reaches the constructor.
      EmptyStateBinding binding_layoutEmptyMessage = EmptyStateBinding.bind(layoutEmptyMessage);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.menuIcon;
      RelativeLayout menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.minimumAmount;
      TextView minimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmount == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to SavingMotionLayout happens at this
      // assignment; a view of another class here throws ClassCastException instead of the
      // missing-id error.
      id = R.id.motionLayout;
      SavingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_bubble;
      ConstraintLayout notificationBubble = ViewBindings.findChildViewById(rootView, id);
      if (notificationBubble == null) {
        break missingId;
      }

      id = R.id.notification_button;
      GoulashButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_indicator;
      ImageView notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.rating_container;
      CoordinatorLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_order;
      View ratingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingOrder == null) {
        break missingId;
      }
      // Wrapped only after the null check, like the other includes.
      RatingOrderBinding binding_ratingOrder = RatingOrderBinding.bind(ratingOrder);

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_til;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Fifth and last nested binding; the remaining lookups are plain views.
      HomeSkeletonBinding binding_shimmer = HomeSkeletonBinding.bind(shimmer);

      id = R.id.sort_icon;
      AppCompatImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tabBar;
      RecyclerView tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.toCartButton;
      MaterialButton toCartButton = ViewBindings.findChildViewById(rootView, id);
      if (toCartButton == null) {
        break missingId;
      }

      // The two barriers are checked bottom before top, which decides which one is reported when
      // both are absent.
      id = R.id.toCartButtonBarrierBottom;
      Barrier toCartButtonBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (toCartButtonBarrierBottom == null) {
        break missingId;
      }

      id = R.id.toCartButtonBarrierTop;
      Barrier toCartButtonBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (toCartButtonBarrierTop == null) {
        break missingId;
      }

      id = R.id.toCartButtonSpacer;
      View toCartButtonSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toCartButtonSpacer == null) {
        break missingId;
      }

      id = R.id.toCartLayout;
      FrameLayout toCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCartLayout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Every local here was checked for null before reaching this line. Arguments follow
      // constructor order, with the five nested bindings passed in place of their raw views.
      // Swapping two arguments of the same type, such as deliveryAddress and deliveryAddressHome,
      // would still compile but store each view in the other's field.
      return new MainScreenBinding((ConstraintLayout) rootView, bannerRecycler, bubbleIcon,
          cartCount, catalogAppbarLinearLayout, catalogMainRecycler, binding_componentConnectionError,
          deliveryAddress, deliveryAddressHome, deliveryAddressLayout, deliveryTime, deliveryType,
          foregroundView, icCart, binding_layoutEmptyMessage, binding_loadingView, menuIcon,
          minimumAmount, motionLayout, notification, notificationBubble, notificationButton,
          notificationIcon, notificationIndicator, notificationTitle, ratingContainer,
          binding_ratingOrder, searchInput, searchLayout, searchTil, binding_shimmer, sortIcon,
          tabBar, toCartButton, toCartButtonBarrierBottom, toCartButtonBarrierTop, toCartButtonSpacer,
          toCartLayout, totalPrice);
    }
    // With both search_til and totalPrice absent, id was left at R.id.search_til and only that
    // name is shown. Ids after the first failure are never checked, so adding one missing view
    // back may expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
