/*
 * Binds a promo selection screen. Its RelativeLayout root holds a scrollable area with a title, a
 * description and a fragment container, plus a cancel image and a row of two buttons for selecting
 * or declining a promo. bind resolves the eight children in the order listed, casts each to its
 * declared type and returns the holder. The first id that yields null becomes a
 * NullPointerException carrying its resource name. Only bind is provided, so the caller supplies
 * the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class PromoSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout under R.id.buttons is bound in addition to the two button fields, and each of
   * them needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final GoulashButton notUsePromoButton;

  @NonNull
  public final AppCompatImageView promoCancelBtn;

  /**
   * The fragment container is required like any other child; bind fails when the layout lacks
   * promoContainer.
   */
  @NonNull
  public final FragmentContainerView promoContainer;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final NestedScrollView promoScroll;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final GoulashButton selectButton;

  private PromoSelectionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull GoulashButton notUsePromoButton, @NonNull AppCompatImageView promoCancelBtn,
      @NonNull FragmentContainerView promoContainer, @NonNull TextView promoDescription,
      @NonNull NestedScrollView promoScroll, @NonNull TextView promoTitle,
      @NonNull GoulashButton selectButton) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.notUsePromoButton = notUsePromoButton;
    this.promoCancelBtn = promoCancelBtn;
    this.promoContainer = promoContainer;
    this.promoDescription = promoDescription;
    this.promoScroll = promoScroll;
    this.promoTitle = promoTitle;
    this.selectButton = selectButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The ids mix underscore and camel-case names, and each must match its R.id entry exactly. An
    // id renamed in the layout shows up here as the missing-view error.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.not_use_promo_button;
      GoulashButton notUsePromoButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notUsePromoButton == null) {
        break missingId;
      }

      id = R.id.promoCancelBtn;
      AppCompatImageView promoCancelBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoCancelBtn == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      FragmentContainerView promoContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promo_scroll;
      NestedScrollView promoScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoScroll == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.select_button;
      GoulashButton selectButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Nine arguments with the root first; their order must follow the private constructor's
      // parameter list.
      return new PromoSelectionBinding((RelativeLayout) rootView, buttons, notUsePromoButton,
          promoCancelBtn, promoContainer, promoDescription, promoScroll, promoTitle, selectButton);
    }
    // For example, a layout without select_button reaches this point after the seven earlier
    // lookups succeed, and the message names select_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
