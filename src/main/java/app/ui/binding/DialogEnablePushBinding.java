package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Typed references for the dialog_enable_push layout: the enable and cancel buttons on a
 * LinearLayout root.
 */
public final class DialogEnablePushBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton cancelButton;

  @NonNull
  public final GoulashButton enableButton;

  private DialogEnablePushBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashButton cancelButton, @NonNull GoulashButton enableButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.enableButton = enableButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnablePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enable_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnablePushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      GoulashButton cancelButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enable_button;
      GoulashButton enableButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new DialogEnablePushBinding((LinearLayout) rootView, cancelButton, enableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
