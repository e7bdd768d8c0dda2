/*
 * Binds the views of one combo list item to typed fields: a photo inside a card, title, weight,
 * rating, composition text, four nutrient values with their container, and a select button. There
 * are two entry points. Either inflate builds the layout and passes its root to bind, or a caller
 * hands bind an existing item view. In both cases bind resolves all twelve children, throws if any
 * is absent, and builds an immutable holder whose fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

/**
 * A view binding for res/layout/list_combo_item.xml.
 */
public final class ComboItemBinding implements ViewBinding {
  /**
   * The item view given to bind, cast to ConstraintLayout; this is what getRoot returns and what
   * inflate may add to the parent.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView calories;

  @NonNull
  public final AppCompatTextView carbohydrates;

  @NonNull
  public final AppCompatTextView compositionText;

  @NonNull
  public final AppCompatTextView fats;

  @NonNull
  public final AppCompatImageView itemPhoto;

  @NonNull
  public final MaterialCardView itemPhotoCard;

  @NonNull
  public final AppCompatTextView itemWeight;

  /**
   * The four nutrient text views are looked up directly under the root rather than through this
   * layout, so each field is found no matter how deep it sits inside it.
   */
  @NonNull
  public final LinearLayoutCompat nutrientsLayout;

  @NonNull
  public final AppCompatTextView proteins;

  @NonNull
  public final AppCompatTextView ratingProduct;

  @NonNull
  public final MaterialButton selectComboItemBtn;

  @NonNull
  public final AppCompatTextView textItemTitle;

  private ComboItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatTextView calories, @NonNull final AppCompatTextView carbohydrates,
      @NonNull final AppCompatTextView compositionText, @NonNull final AppCompatTextView fats,
      @NonNull final AppCompatImageView itemPhoto, @NonNull final MaterialCardView itemPhotoCard,
      @NonNull final AppCompatTextView itemWeight,
      @NonNull final LinearLayoutCompat nutrientsLayout,
      @NonNull final AppCompatTextView proteins, @NonNull final AppCompatTextView ratingProduct,
      @NonNull final MaterialButton selectComboItemBtn,
      @NonNull final AppCompatTextView textItemTitle) {
    this.root = root;
    this.calories = calories;
    this.carbohydrates = carbohydrates;
    this.compositionText = compositionText;
    this.fats = fats;
    this.itemPhoto = itemPhoto;
    this.itemPhotoCard = itemPhotoCard;
    this.itemWeight = itemWeight;
    this.nutrientsLayout = nutrientsLayout;
    this.proteins = proteins;
    this.ratingProduct = ratingProduct;
    this.selectComboItemBtn = selectComboItemBtn;
    this.textItemTitle = textItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Resolves the twelve children in alphabetical-by-field order; the order matters only for which
   * id is reported when several are missing, since the first null ends the search.
   */
  @NonNull
  public static ComboItemBinding bind(@NonNull final View rootView) {
    int id;
    // A break from any null check lands after this block with id still holding the failed id. For
    // example, if calories and carbohydrates are found but compositionText is not, the message
    // names compositionText and no later lookups run.
    missingId: {
      id = R.id.calories;
      AppCompatTextView calories = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.carbohydrates;
      AppCompatTextView carbohydrates = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (carbohydrates == null) {
        break missingId;
      }

      id = R.id.compositionText;
      AppCompatTextView compositionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (compositionText == null) {
        break missingId;
      }

      id = R.id.fats;
      AppCompatTextView fats = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fats == null) {
        break missingId;
      }

      id = R.id.itemPhoto;
      AppCompatImageView itemPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.itemPhotoCard;
      MaterialCardView itemPhotoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoCard == null) {
        break missingId;
      }

      id = R.id.itemWeight;
      AppCompatTextView itemWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.nutrientsLayout;
      LinearLayoutCompat nutrientsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (nutrientsLayout == null) {
        break missingId;
      }

      id = R.id.proteins;
      AppCompatTextView proteins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (proteins == null) {
        break missingId;
      }

      id = R.id.ratingProduct;
      AppCompatTextView ratingProduct = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingProduct == null) {
        break missingId;
      }

      id = R.id.selectComboItemBtn;
      MaterialButton selectComboItemBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (selectComboItemBtn == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      AppCompatTextView textItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a ConstraintLayout, even
      // after all twelve lookups succeeded.
      return new ComboItemBinding((ConstraintLayout) rootView, calories, carbohydrates,
          compositionText, fats, itemPhoto, itemPhotoCard, itemWeight, nutrientsLayout, proteins,
          ratingProduct, selectComboItemBtn, textItemTitle);
    }
    // getResourceName yields a full resource name, so the message shows a readable id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates list_combo_item with attachToRoot false, so parent only supplies layout params, then
   * attaches by hand if asked. The returned binding's root is the inflated item view, never
   * parent.
   */
  @NonNull
  public static ComboItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_combo_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is appended after existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // For a freshly inflated layout this fails only if the layout file lacks one of the twelve
    // ids.
    return bind(root);
  }
}
