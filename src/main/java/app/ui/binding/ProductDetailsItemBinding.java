/*
 * Binds the list_item_product_details layout, a ConstraintLayout row with a product image, a card,
 * and text views for the name, modifiers, price, quantity and weight. inflate creates the row
 * detached, optionally adds it to the parent, and calls bind. bind resolves every view or throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class ProductDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under list_item_product_details_image. imageLayout is a separate card view, looked up
   * last under its own id.
   */
  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView modifiers;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView weight;

  @NonNull
  public final MaterialCardView imageLayout;

  private ProductDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImage, @NonNull TextView modifiers,
      @NonNull AppCompatTextView productName, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull TextView weight, @NonNull MaterialCardView imageLayout) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.modifiers = modifiers;
    this.productName = productName;
    this.price = price;
    this.quantity = quantity;
    this.weight = weight;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is image, modifiers, name, price, quantity, weight, then image layout, and it
   * decides which id the message names when more than one view is missing. For example, a layout
   * lacking both price and weight reports list_item_product_price.
   */
  @NonNull
  public static ProductDetailsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_item_product_details_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_modifiers;
      TextView modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.list_item_product_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.list_item_product_quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.list_item_product_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // This is the last check, so a missing image card is reported only when every earlier view
      // was found.
      id = R.id.list_itme_product_image_layout;
      MaterialCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all seven lookups have succeeded.
      return new ProductDetailsItemBinding((ConstraintLayout) rootView, productImage, modifiers,
          productName, price, quantity, weight, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root instead of parent, which is what bind
    // expects to search and cast.
    View root = inflater.inflate(R.layout.list_item_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
