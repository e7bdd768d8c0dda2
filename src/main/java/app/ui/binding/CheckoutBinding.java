/*
 * Holds typed references to the checkout screen's views: the address, payment and time rows, the
 * bonus tab and bubble, delivery, discount and total amounts, the email input, the submit button
 * and two included sub-layouts. The static bind takes a root that is already inflated and looks up
 * each child id in a fixed order inside one labeled block. It passes the results to the private
 * constructor, which only stores them. If a lookup returns null, control breaks out of the block,
 * and the shared id variable then names the failing view in the thrown exception. getRoot returns
 * the same view that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.InterceptConstraintLayout;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final, so
 * a binding keeps pointing at the exact views it was built from.
 */
public final class CheckoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as parentContainer, because bind uses the root
   * it was given for both.
   */
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final TextView addressSelection;

  @NonNull
  public final TextView addressSelectionSubtitle;

  @NonNull
  public final ConstraintLayout bonusBubble;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final TabLayout bonusTab;

  /**
   * Typed as AppCompatTextView, not TextView. The view found under bonus_title must therefore be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final TextView bonusesGained;

  @NonNull
  public final TextView bonusesGainedTitle;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final MaterialCardView cardBubble;

  @NonNull
  public final TextView cardTextBubble;

  @NonNull
  public final TextView cartPayByCompensation;

  @NonNull
  public final TextView deliverySize;

  @NonNull
  public final TextView deliverySizeTitle;

  @NonNull
  public final TextView discountSize;

  @NonNull
  public final TextView discountSizeTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCompensation;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ImageView infoBonus;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * A nested binding, not a view. bind finds the included layout's top view and hands it to that
   * class's own bind, so the include's children are reached through this object.
   */
  @NonNull
  public final ShimmerLayoutBinding2 layoutShimmer;

  @NonNull
  public final LinearLayout layoutTaxiInfo;

  /**
   * Built the same way as layoutShimmer, from the view found under loading_view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final View marginAfterInfo;

  /**
   * Not found by id. bind casts the root itself, so this field holds the root and not one of its
   * children.
   */
  @NonNull
  public final InterceptConstraintLayout parentContainer;

  @NonNull
  public final TextView paymentSelection;

  @NonNull
  public final TextView paymentSelectionSubtitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final TextView timeSelection;

  @NonNull
  public final TextView timeSelectionSubtitle;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView totalAmountNew;

  @NonNull
  public final TextView totalAmountTitle;

  /**
   * Only assigns fields. The non-null contract holds because bind leaves its block before reaching
   * this constructor whenever any lookup returns null.
   */
  private CheckoutBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull TextView addressSelection, @NonNull TextView addressSelectionSubtitle,
      @NonNull ConstraintLayout bonusBubble, @NonNull RelativeLayout bonusContainer,
      @NonNull TabLayout bonusTab, @NonNull AppCompatTextView bonusTitle,
      @NonNull TextView bonusesGained, @NonNull TextView bonusesGainedTitle,
      @NonNull ImageView bubbleIcon, @NonNull MaterialCardView cardBubble,
      @NonNull TextView cardTextBubble, @NonNull TextView cartPayByCompensation,
      @NonNull TextView deliverySize, @NonNull TextView deliverySizeTitle,
      @NonNull TextView discountSize, @NonNull TextView discountSizeTitle, @NonNull View divider,
      @NonNull View dividerCompensation, @NonNull TextInputEditText emailET,
      @NonNull TextInputLayout emailTil, @NonNull ImageView infoBonus,
      @NonNull ConstraintLayout infoContainer, @NonNull ShimmerLayoutBinding2 layoutShimmer,
      @NonNull LinearLayout layoutTaxiInfo, @NonNull LoadingViewBinding loadingView,
      @NonNull View marginAfterInfo, @NonNull InterceptConstraintLayout parentContainer,
      @NonNull TextView paymentSelection, @NonNull TextView paymentSelectionSubtitle,
      @NonNull NestedScrollView scrollView, @NonNull GoulashButton submit,
      @NonNull ConstraintLayout submitLayout, @NonNull TextView timeSelection,
      @NonNull TextView timeSelectionSubtitle, @NonNull GoulashToolbar toolbar,
      @NonNull TextView totalAmountNew, @NonNull TextView totalAmountTitle) {
    this.rootView = rootView;
    this.addressSelection = addressSelection;
    this.addressSelectionSubtitle = addressSelectionSubtitle;
    this.bonusBubble = bonusBubble;
    this.bonusContainer = bonusContainer;
    this.bonusTab = bonusTab;
    this.bonusTitle = bonusTitle;
    this.bonusesGained = bonusesGained;
    this.bonusesGainedTitle = bonusesGainedTitle;
    this.bubbleIcon = bubbleIcon;
    this.cardBubble = cardBubble;
    this.cardTextBubble = cardTextBubble;
    this.cartPayByCompensation = cartPayByCompensation;
    this.deliverySize = deliverySize;
    this.deliverySizeTitle = deliverySizeTitle;
    this.discountSize = discountSize;
    this.discountSizeTitle = discountSizeTitle;
    this.divider = divider;
    this.dividerCompensation = dividerCompensation;
    this.emailET = emailET;
    this.emailTil = emailTil;
    this.infoBonus = infoBonus;
    this.infoContainer = infoContainer;
    this.layoutShimmer = layoutShimmer;
    this.layoutTaxiInfo = layoutTaxiInfo;
    this.loadingView = loadingView;
    this.marginAfterInfo = marginAfterInfo;
    this.parentContainer = parentContainer;
    this.paymentSelection = paymentSelection;
    this.paymentSelectionSubtitle = paymentSelectionSubtitle;
    this.scrollView = scrollView;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.timeSelection = timeSelection;
    this.timeSelectionSubtitle = timeSelectionSubtitle;
    this.toolbar = toolbar;
    this.totalAmountNew = totalAmountNew;
    this.totalAmountTitle = totalAmountTitle;
  }

  /**
   * Returns the narrowed root type instead of View, so callers get the layout's real class without
   * a cast.
   */
  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method is offered here, so callers must pass a view already inflated from the
   * checkout layout. Each step writes the id into the shared variable first and then searches the
   * root's descendants. The first null stops the search, so the order decides which id is reported
   * when several are missing.
   */
  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the last assigned value survives the break and can be
    // turned into a resource name.
    int id;
    // A successful run returns from inside this block. Reaching the code after it means some
    // lookup broke out.
    missingId: {
      id = R.id.address_selection;
      TextView addressSelection = ViewBindings.findChildViewById(rootView, id);
      if (addressSelection == null) {
        break missingId;
      }

      id = R.id.address_selection_subtitle;
      TextView addressSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.bonus_bubble;
      ConstraintLayout bonusBubble = ViewBindings.findChildViewById(rootView, id);
      if (bonusBubble == null) {
        break missingId;
      }

      id = R.id.bonus_container;
      RelativeLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_tab;
      TabLayout bonusTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusTab == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      AppCompatTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_gained;
      TextView bonusesGained = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGained == null) {
        break missingId;
      }

      id = R.id.bonuses_gained_title;
      TextView bonusesGainedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGainedTitle == null) {
        break missingId;
      }

      id = R.id.bubble_icon;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.card_bubble;
      MaterialCardView cardBubble = ViewBindings.findChildViewById(rootView, id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.card_text_bubble;
      TextView cardTextBubble = ViewBindings.findChildViewById(rootView, id);
      if (cardTextBubble == null) {
        break missingId;
      }

      id = R.id.cart_pay_by_compensation;
      TextView cartPayByCompensation = ViewBindings.findChildViewById(rootView, id);
      if (cartPayByCompensation == null) {
        break missingId;
      }

      id = R.id.delivery_size;
      TextView deliverySize = ViewBindings.findChildViewById(rootView, id);
      if (deliverySize == null) {
        break missingId;
      }

      id = R.id.delivery_size_title;
      TextView deliverySizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySizeTitle == null) {
        break missingId;
      }

      id = R.id.discount_size;
      TextView discountSize = ViewBindings.findChildViewById(rootView, id);
      if (discountSize == null) {
        break missingId;
      }

      id = R.id.discount_size_title;
      TextView discountSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountSizeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_compensation;
      View dividerCompensation = ViewBindings.findChildViewById(rootView, id);
      if (dividerCompensation == null) {
        break missingId;
      }

      id = R.id.emailET;
      TextInputEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTil;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.info_bonus;
      ImageView infoBonus = ViewBindings.findChildViewById(rootView, id);
      if (infoBonus == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Held as a plain View, because only its children matter here; the nested binding below
      // wraps it.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so any exception from the nested bind propagates
      // before the later ids of this screen are checked.
      ShimmerLayoutBinding2 bindingLayoutShimmer = ShimmerLayoutBinding2.bind(layoutShimmer);

      id = R.id.layout_taxi_info;
      LinearLayout layoutTaxiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxiInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as the shimmer include: the found view is wrapped at once, before
      // margin_after_info is checked.
      LoadingViewBinding bindingLoadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.margin_after_info;
      View marginAfterInfo = ViewBindings.findChildViewById(rootView, id);
      if (marginAfterInfo == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById only searches below the
      // root. If the root is some other type, this throws ClassCastException before
      // payment_selection and the later ids are checked.
      InterceptConstraintLayout parentContainer = (InterceptConstraintLayout) rootView;

      id = R.id.payment_selection;
      TextView paymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }

      id = R.id.payment_selection_subtitle;
      TextView paymentSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectionSubtitle == null) {
        break missingId;
      }

      // This id is resolved through ru.velrovio.sdk.R rather than the app's R. The lookup only
      // succeeds if the layout's scrollView carries that same id value.
      id = ru.velrovio.sdk.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      ConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.time_selection;
      TextView timeSelection = ViewBindings.findChildViewById(rootView, id);
      if (timeSelection == null) {
        break missingId;
      }

      id = R.id.time_selection_subtitle;
      TextView timeSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount_new;
      TextView totalAmountNew = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountNew == null) {
        break missingId;
      }

      id = R.id.total_amount_title;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. The result is the same object already stored in
      // parentContainer.
      return new CheckoutBinding((InterceptConstraintLayout) rootView, addressSelection,
          addressSelectionSubtitle, bonusBubble, bonusContainer, bonusTab, bonusTitle, bonusesGained,
          bonusesGainedTitle, bubbleIcon, cardBubble, cardTextBubble, cartPayByCompensation,
          deliverySize, deliverySizeTitle, discountSize, discountSizeTitle, divider,
          dividerCompensation, emailET, emailTil, infoBonus, infoContainer, bindingLayoutShimmer,
          layoutTaxiInfo, bindingLoadingView, marginAfterInfo, parentContainer, paymentSelection,
          paymentSelectionSubtitle, scrollView, submit, submitLayout, timeSelection,
          timeSelectionSubtitle, toolbar, totalAmountNew, totalAmountTitle);
    }
    // getResourceName returns the package:type/name form. For example, a missing submit view would
    // be reported as the app's package followed by :id/submit. If the id is not a known resource,
    // this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
