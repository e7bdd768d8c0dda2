/*
 * Gives typed access to a promo card layout whose root is a MaterialCardView, covering a nested
 * card, a change-button group, text views, discount and gift sections, images and a marker.
 * inflate creates the layout under a parent and forwards to bind; bind resolves the children in a
 * fixed order and throws on the first missing ID. The fields are final and set only after every
 * lookup succeeds, so a caller never holds a partly bound card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class PromoEventItemBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by ID among the root's children, whereas promoGroupView is simply the root cast to
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton changePromoBtn;

  @NonNull
  public final LinearLayout changePromoBtnGroupView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout discountTypeView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout giftTypeView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final View marker;

  /**
   * Same object as rootView and what getRoot returns, so callers may use either this field or
   * getRoot for the whole card.
   */
  @NonNull
  public final MaterialCardView promoGroupView;

  @NonNull
  public final ImageView subtract;

  @NonNull
  public final AppCompatTextView textButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton unselectedGiftTypeView;

  private PromoEventItemBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton changePromoBtn,
      @NonNull LinearLayout changePromoBtnGroupView, @NonNull TextView contentText,
      @NonNull TextView description, @NonNull TextView discount,
      @NonNull ConstraintLayout discountTypeView, @NonNull AppCompatImageView giftImage,
      @NonNull ConstraintLayout giftTypeView, @NonNull ImageView imageCard, @NonNull View marker,
      @NonNull MaterialCardView promoGroupView, @NonNull ImageView subtract,
      @NonNull AppCompatTextView textButton, @NonNull TextView title,
      @NonNull MaterialButton unselectedGiftTypeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changePromoBtn = changePromoBtn;
    this.changePromoBtnGroupView = changePromoBtnGroupView;
    this.contentText = contentText;
    this.description = description;
    this.discount = discount;
    this.discountTypeView = discountTypeView;
    this.giftImage = giftImage;
    this.giftTypeView = giftTypeView;
    this.imageCard = imageCard;
    this.marker = marker;
    this.promoGroupView = promoGroupView;
    this.subtract = subtract;
    this.textButton = textButton;
    this.title = title;
    this.unselectedGiftTypeView = unselectedGiftTypeView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEventItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the card itself rather than parent,
    // which bind needs as its root; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.item_promo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing ID throws with the card already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static PromoEventItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePromoBtn;
      MaterialButton changePromoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtn == null) {
        break missingId;
      }

      id = R.id.changePromoBtnGroupView;
      LinearLayout changePromoBtnGroupView = ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtnGroupView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTypeView;
      ConstraintLayout discountTypeView = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftTypeView;
      ConstraintLayout giftTypeView = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeView == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.marker;
      // Kept as a plain View, so any view class carrying this ID satisfies the lookup.
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      // Because this cast sits between the marker and subtract lookups, a root that is not a
      // MaterialCardView throws ClassCastException here before subtract, textButton, title and
      // unselectedGiftTypeView are checked.
      MaterialCardView promoGroupView = (MaterialCardView) rootView;

      id = R.id.subtract;
      ImageView subtract = ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The title ID is read from a different R class than every other ID in this method, so it
      // must match the ID used in the inflated layout for this lookup to succeed.
      id = ru.velrovio.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unselectedGiftTypeView;
      MaterialButton unselectedGiftTypeView = ViewBindings.findChildViewById(rootView, id);
      if (unselectedGiftTypeView == null) {
        break missingId;
      }

      return new PromoEventItemBinding2((MaterialCardView) rootView, cardView, changePromoBtn,
          changePromoBtnGroupView, contentText, description, discount, discountTypeView, giftImage,
          giftTypeView, imageCard, marker, promoGroupView, subtract, textButton, title,
          unselectedGiftTypeView);
    }
    // Example: if every view is present except textButton, the block breaks with id equal to
    // R.id.textButton, and the message becomes "Missing required view with ID: " followed by a
    // name of the form package:id/textButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
