/*
 * Wraps an inflated view tree in typed references to four required child views so callers reach
 * them without repeated lookups. The static bind method is the only way to build an instance. It
 * looks up each id under the given root in a fixed order and stops at the first one that is not
 * found, throwing a NullPointerException that names that id. When all four are found, it passes
 * them and the root, cast to RelativeLayout, to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class CartToastBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout cartToastFrame;

  public final ImageView cartToastIcon;

  public final TextView cartToastText;

  public final ImageView toastArrow;

  private CartToastBinding(RelativeLayout rootView,
      RelativeLayout cartToastFrame, ImageView cartToastIcon,
      TextView cartToastText, ImageView toastArrow) {
    this.rootView = rootView;
    this.cartToastFrame = cartToastFrame;
    this.cartToastIcon = cartToastIcon;
    this.cartToastText = cartToastText;
    this.toastArrow = toastArrow;
  }

  /**
   * Returns the root with its concrete type, narrowing the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CartToastBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the id
    // just tried, so a missing cart_toast_icon is reported by its own resource name.
    missingId: {
      id = R.id.cart_toast_frame;
      RelativeLayout cartToastFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartToastFrame == null) {
        break missingId;
      }

      id = R.id.cart_toast_icon;
      ImageView cartToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartToastIcon == null) {
        break missingId;
      }

      id = R.id.cart_toast_text;
      TextView cartToastText = ViewBindings.findChildViewById(rootView, id);
      if (cartToastText == null) {
        break missingId;
      }

      id = R.id.toast_arrow;
      ImageView toastArrow = ViewBindings.findChildViewById(rootView, id);
      if (toastArrow == null) {
        break missingId;
      }

      return new CartToastBinding((RelativeLayout) rootView, cartToastFrame, cartToastIcon,
          cartToastText, toastArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
