/*
 * Holds typed references to the views of the item_dish_discount layout, so callers reach them
 * through fields instead of repeated id lookups. inflate builds the layout from its resource,
 * optionally adds it to a parent, and passes the root to bind. bind can also be called directly on
 * a root inflated elsewhere. It resolves each child by id in a fixed order and hands only a
 * complete set to the private constructor, so every field of a returned instance is non-null and
 * final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class ItemDishDiscountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton changePromoBtn;

  @NonNull
  public final LinearLayout changePromoBtnGroupView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView subtract;

  /**
   * Private so that bind is the only way to create an instance, and bind passes a view only after
   * its null check.
   */
  private ItemDishDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton changePromoBtn,
      @NonNull LinearLayout changePromoBtnGroupView, @NonNull TextView contentText,
      @NonNull TextView discount, @NonNull ImageView imageCard, @NonNull ImageView subtract) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changePromoBtn = changePromoBtn;
    this.changePromoBtnGroupView = changePromoBtnGroupView;
    this.contentText = contentText;
    this.discount = discount;
    this.imageCard = imageCard;
    this.subtract = subtract;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so the code after the
    // block runs only when a required view is absent.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePromoBtn;
      MaterialButton changePromoBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtn == null) {
        break missingId;
      }

      id = R.id.changePromoBtnGroupView;
      LinearLayout changePromoBtnGroupView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtnGroupView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageView subtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemDishDiscountBinding((ConstraintLayout) rootView, cardView, changePromoBtn,
          changePromoBtnGroupView, contentText, discount, imageCard, subtract);
    }
    // id still holds the lookup that failed: if cardView is found but changePromoBtn is not, the
    // message names the changePromoBtn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDishDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent, and
    // a non-null parent still supplies the layout parameters. The root is then added by hand when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dish_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
