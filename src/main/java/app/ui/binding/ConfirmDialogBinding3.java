/*
 * Binds a confirmation dialog layout with a cancel button, a submit button and a toolbar-style
 * title, all inside a FrameLayout root. Only bind is offered, so callers supply a view already
 * inflated elsewhere. bind resolves the three children in order and returns the holder, or throws
 * on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class ConfirmDialogBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton dialogCancel;

  @NonNull
  public final GoulashButton dialogSubmit;

  @NonNull
  public final GoulashToolbar title;

  private ConfirmDialogBinding3(@NonNull FrameLayout rootView,
      @NonNull GoulashButton dialogCancel, @NonNull GoulashButton dialogSubmit,
      @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSubmit = dialogSubmit;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early, so the constructor runs only when all three views
    // are found, and afterwards id names the lookup that failed.
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton dialogCancel = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      GoulashButton dialogSubmit = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      // Unlike the button ids, this one is taken from the ru.velrovio.sdk R class.
      id = ru.velrovio.sdk.R.id.title;
      GoulashToolbar title = (GoulashToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each cast, including the root to FrameLayout, throws ClassCastException if the view found
      // under that id has another type.
      return new ConfirmDialogBinding3((FrameLayout) rootView, dialogCancel, dialogSubmit, title);
    }
    // The message carries the resource name rather than the raw integer; for example, an absent
    // submit button is reported by its dialog_submit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
