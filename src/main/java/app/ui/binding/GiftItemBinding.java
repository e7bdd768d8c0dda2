/*
 * Holds typed references to the views of the item_gift layout: a ConstraintLayout root with a
 * card, an image, a title, a count text and two image buttons. Callers get an instance either from
 * inflate, which creates the layout and then binds it, or from bind on a view that is already
 * inflated. Both paths end in bind, which sets every field once, so a binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class GiftItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that was passed to bind, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDecrease;

  @NonNull
  public final AppCompatImageView buttonIncrease;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final AppCompatTextView productCount;

  private GiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDecrease, @NonNull AppCompatImageView buttonIncrease,
      @NonNull MaterialCardView cardView, @NonNull ImageView giftImage,
      @NonNull TextView giftTitle, @NonNull AppCompatTextView productCount) {
    this.rootView = rootView;
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.cardView = cardView;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view below rootView in a fixed order, buttonDec first and productCount
   * last. When several views are missing, the exception names the earliest one in that order. The
   * constructor runs only after every lookup has succeeded.
   */
  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDec;
      AppCompatImageView buttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrease == null) {
        break missingId;
      }

      id = R.id.buttonInc;
      AppCompatImageView buttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrease == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.productCount;
      AppCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type fails
      // here with a ClassCastException even when all six children were found.
      return new GiftItemBinding((ConstraintLayout) rootView, buttonDecrease, buttonIncrease, cardView,
          giftImage, giftTitle, productCount);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that number into its full resource name, so a missing buttonInc gives
    // a message ending in id/buttonInc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent so it can build layout params for it, but attach stays false so the
    // call returns the item's own root. If it attached, inflate would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
