/*
 * Wraps one list-item layout rooted in a LinearLayout. inflate builds the view tree from
 * R.layout.list_item_recommended_products and passes it to bind. bind finds an image, two text
 * views and an included layout by id, then returns the typed holder. The include is wrapped by
 * CalculatePriceBinding, so its inner views are reached through productCount.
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
import androidx.appcompat.widget.AppCompatTextView;

import ru.goulash.pushkasushi.R;

public final class RecommendedProductBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemQuantity;

  /**
   * A nested binding built from the root found under R.id.product_count, not the view itself.
   */
  @NonNull
  public final CalculatePriceBinding productCount;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  private RecommendedProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemQuantity, @NonNull CalculatePriceBinding productCount,
      @NonNull ImageView productImage, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.itemQuantity = itemQuantity;
    this.productCount = productCount;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters and the
   * returned view is the item root rather than the parent. The item is then added by hand when
   * asked. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static RecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_recommended_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.itemQuantity;
      AppCompatTextView itemQuantity = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.product_count;
      View productCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested binding always receives a found view.
      CalculatePriceBinding binding_productCount = CalculatePriceBinding.bind(productCount);

      id = R.id.product_image;
      ImageView productImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new RecommendedProductBinding((LinearLayout) rootView, itemQuantity, binding_productCount,
          productImage, productTitle);
    }
    // Reports the first id that had no view; an absent image, for example, gives a message ending
    // in :id/product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
