/*
 * Binds a confirm dialog's cancel and confirm buttons, both design-system buttons, under a
 * LinearLayout root. bind looks up cancel first, then confirm, and leaves the labeled block on the
 * first miss, throwing with that id's resource name. The ids come from the imported R class, so
 * the dialog layout must define both ids there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * A view binding; {@link #bind(View)} throws if a required view is missing.
 */
public final class ConfirmDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GoulashButton cancelButton;

  @NonNull
  public final GoulashButton confirmButton;

  private ConfirmDialogBinding2(@NonNull final LinearLayout root,
      @NonNull final GoulashButton cancelButton, @NonNull final GoulashButton confirmButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDialogBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // If both buttons are missing, only cancel_button is reported, since lookups stop at the
      // first null.
      id = R.id.cancel_button;
      GoulashButton cancelButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      GoulashButton confirmButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws after both buttons were found.
      return new ConfirmDialogBinding2((LinearLayout) rootView, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
