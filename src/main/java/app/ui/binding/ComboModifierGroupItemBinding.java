/*
 * Binds the views of one combo modifier group item layout to typed fields so callers reach them
 * without repeated lookups. inflate creates the view tree from combo_modifier_group_item and hands
 * its root to bind. bind looks up seven required child views by id in a fixed order and builds an
 * instance only if every one is found. The fields are final and set once in the private
 * constructor, so an instance keeps exactly the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class ComboModifierGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView comboItemCard;

  @NonNull
  public final AppCompatTextView compositionText;

  @NonNull
  public final AppCompatImageView itemPhoto;

  @NonNull
  public final MaterialCardView itemPhotoCard;

  @NonNull
  public final AppCompatTextView selectEmptyItemText;

  @NonNull
  public final ConstraintLayout selectedComboItemContainer;

  @NonNull
  public final AppCompatTextView textItemTitle;

  private ComboModifierGroupItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView comboItemCard, @NonNull AppCompatTextView compositionText,
      @NonNull AppCompatImageView itemPhoto, @NonNull MaterialCardView itemPhotoCard,
      @NonNull AppCompatTextView selectEmptyItemText,
      @NonNull ConstraintLayout selectedComboItemContainer,
      @NonNull AppCompatTextView textItemTitle) {
    this.rootView = rootView;
    this.comboItemCard = comboItemCard;
    this.compositionText = compositionText;
    this.itemPhoto = itemPhoto;
    this.itemPhotoCard = itemPhotoCard;
    this.selectEmptyItemText = selectEmptyItemText;
    this.selectedComboItemContainer = selectedComboItemContainer;
    this.textItemTitle = textItemTitle;
  }

  @NonNull
  public static ComboModifierGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comboItemCard;
      MaterialCardView comboItemCard = ViewBindings.findChildViewById(rootView, id);
      if (comboItemCard == null) {
        break missingId;
      }

      id = R.id.compositionText;
      AppCompatTextView compositionText = ViewBindings.findChildViewById(rootView, id);
      if (compositionText == null) {
        break missingId;
      }

      id = R.id.itemPhoto;
      AppCompatImageView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.itemPhotoCard;
      MaterialCardView itemPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoCard == null) {
        break missingId;
      }

      id = R.id.selectEmptyItemText;
      AppCompatTextView selectEmptyItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectEmptyItemText == null) {
        break missingId;
      }

      id = R.id.selectedComboItemContainer;
      ConstraintLayout selectedComboItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedComboItemContainer == null) {
        break missingId;
      }

      id = R.id.textItemTitle;
      AppCompatTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here instead of the NullPointerException
      // below.
      return new ComboModifierGroupItemBinding((LinearLayoutCompat) rootView, comboItemCard,
          compositionText, itemPhoto, itemPhotoCard, selectEmptyItemText,
          selectedComboItemContainer, textItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ComboModifierGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than parent, so
    // bind receives the layout's root. Adding it by hand afterwards still attaches it when the
    // caller asks for that.
    View root = inflater.inflate(R.layout.combo_modifier_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
