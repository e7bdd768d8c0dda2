/*
 * Binds a two-text list item that shows a product title and its quantity. inflate creates the item
 * layout and passes its root to bind. bind finds the quantity and title views by id and builds the
 * holder, or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;

public final class AdditionalProductBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  private AdditionalProductBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView quantity,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.quantity = quantity;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalProductBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only so the inflater can build layout params. Attachment happens
    // through addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_additional_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalProductBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id set to the lookup that returned null. quantity is checked before title, so if both
    // are absent, quantity is the one named.
    missingId: {
      id = R.id.quantity;
      TextView quantity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Unlike the quantity id, this one is taken from the ru.velrovio.sdk R class.
      id = ru.velrovio.sdk.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AdditionalProductBinding2((ConstraintLayout) rootView, quantity, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
