/*
 * Binds a saved-card list row whose root is a LinearLayoutCompat holding a delete image, a radio
 * button, a mask text and a system image. inflate creates the row with attachToRoot false,
 * optionally adds it to parent, and passes the row to bind, which resolves the children in order
 * and throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class SavedCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final GoulashRadioButton radioButton;

  /**
   * Not a separate view: bind assigns the root itself here, so savedCardLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayoutCompat savedCardLayout;

  @NonNull
  public final AppCompatTextView savedCardMaskText;

  @NonNull
  public final ImageView savedCardSystemImage;

  private SavedCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView delete, @NonNull GoulashRadioButton radioButton,
      @NonNull LinearLayoutCompat savedCardLayout, @NonNull AppCompatTextView savedCardMaskText,
      @NonNull ImageView savedCardSystemImage) {
    this.rootView = rootView;
    this.delete = delete;
    this.radioButton = radioButton;
    this.savedCardLayout = savedCardLayout;
    this.savedCardMaskText = savedCardMaskText;
    this.savedCardSystemImage = savedCardSystemImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.list_item_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.radioButton;
      GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Taken by cast rather than lookup; since it follows the radioButton lookup, a root of
      // another type throws ClassCastException only after delete and radioButton were found, and
      // before the two remaining IDs are checked.
      LinearLayoutCompat savedCardLayout = (LinearLayoutCompat) rootView;

      id = R.id.saved_card_mask_text;
      AppCompatTextView savedCardMaskText = ViewBindings.findChildViewById(rootView, id);
      if (savedCardMaskText == null) {
        break missingId;
      }

      id = R.id.saved_card_system_image;
      ImageView savedCardSystemImage = ViewBindings.findChildViewById(rootView, id);
      if (savedCardSystemImage == null) {
        break missingId;
      }

      return new SavedCardItemBinding((LinearLayoutCompat) rootView, delete, radioButton,
          savedCardLayout, savedCardMaskText, savedCardSystemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
