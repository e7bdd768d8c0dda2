/*
 * Binds the item_gift_picker layout, whose ConstraintLayout root carries two cards, each with its
 * own image, plus a title and a radio button. inflate creates the layout detached, adds it to the
 * parent if asked, and then hands it to bind. bind either fills every field or throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class GiftPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardViewSingle;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftImageSingle;

  @NonNull
  public final TextView giftTitle;

  /**
   * This is not a separate child: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final GoulashRadioButton radioButton;

  private GiftPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialCardView cardViewSingle,
      @NonNull ImageView giftImage, @NonNull ImageView giftImageSingle,
      @NonNull TextView giftTitle, @NonNull ConstraintLayout parentLayout,
      @NonNull GoulashRadioButton radioButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewSingle = cardViewSingle;
    this.giftImage = giftImage;
    this.giftImageSingle = giftImageSingle;
    this.giftTitle = giftTitle;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order cardView, cardViewSingle, gift_image, gift_image_single, gift_title,
   * radioButton. The first null among them decides which id the exception reports. For example, if
   * both gift_title and radioButton are missing, the message names gift_title.
   */
  @NonNull
  public static GiftPickerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewSingle;
      MaterialCardView cardViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSingle == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image_single;
      ImageView giftImageSingle = ViewBindings.findChildViewById(rootView, id);
      if (giftImageSingle == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // No lookup is done here, so parentLayout can never be why bind reports a missing id. The
      // cast does run before radioButton is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException even when radioButton is also absent.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new GiftPickerItemBinding((ConstraintLayout) rootView, cardView, cardViewSingle,
          giftImage, giftImageSingle, giftTitle, parentLayout, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the call returns the item root rather than
    // parent. It is then added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_gift_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
