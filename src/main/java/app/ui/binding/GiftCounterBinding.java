/*
 * Binds an already inflated gift counter row to its two image buttons, gift image, gift title,
 * quantity indicator and count text. bind resolves six children by id in a set order and builds an
 * instance that holds them together with the LinearLayout root. A missing child stops the process
 * with a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class GiftCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDec;

  @NonNull
  public final AppCompatImageView buttonInc;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftQuantityIndicator;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final AppCompatTextView productCount;

  private GiftCounterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView buttonDec,
      @NonNull AppCompatImageView buttonInc, @NonNull ImageView giftImage,
      @NonNull TextView giftQuantityIndicator, @NonNull TextView giftTitle,
      @NonNull AppCompatTextView productCount) {
    this.rootView = rootView;
    this.buttonDec = buttonDec;
    this.buttonInc = buttonInc;
    this.giftImage = giftImage;
    this.giftQuantityIndicator = giftQuantityIndicator;
    this.giftTitle = giftTitle;
    this.productCount = productCount;
  }

  @NonNull
  public static GiftCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDec;
      AppCompatImageView buttonDec = ViewBindings.findChildViewById(rootView, id);
      if (buttonDec == null) {
        break missingId;
      }

      id = R.id.buttonInc;
      AppCompatImageView buttonInc = ViewBindings.findChildViewById(rootView, id);
      if (buttonInc == null) {
        break missingId;
      }

      // The ids from here to gift_title use snake_case resource names while the fields use
      // camelCase. The lookup depends only on the id's value, so renaming a field does not affect
      // it.
      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_quantity_indicator;
      TextView giftQuantityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftQuantityIndicator == null) {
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

      // Construction waits until all six lookups succeed, which is what keeps every NonNull field
      // filled.
      return new GiftCounterBinding((LinearLayout) rootView, buttonDec, buttonInc, giftImage,
          giftQuantityIndicator, giftTitle, productCount);
    }
    // Reached only through break missingId. At that point id holds the failed lookup's id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
