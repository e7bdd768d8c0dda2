/*
 * Wraps a dialog layout with a FrameLayout root. It exposes cancel and submit buttons, a secondary
 * text, a toolbar used as the title, and the included loading view through its own binding. bind
 * checks the five children in order and stops at the first missing one, throwing with that id's
 * resource name. When all five are found, it casts the root and builds the binding through the
 * private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton dialogCancel;

  @NonNull
  public final AppCompatTextView dialogSecondaryText;

  @NonNull
  public final GoulashButton dialogSubmit;

  /**
   * Holds the included layout's binding, which bind creates from the view found under
   * loading_view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashToolbar title;

  private DialogBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton dialogCancel,
      @NonNull AppCompatTextView dialogSecondaryText, @NonNull GoulashButton dialogSubmit,
      @NonNull LoadingViewBinding loadingView, @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSecondaryText = dialogSecondaryText;
    this.dialogSubmit = dialogSubmit;
    this.loadingView = loadingView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass a view already inflated from the dialog layout. A root that is not a FrameLayout
   * makes the final cast throw ClassCastException, and that happens only after all five lookups
   * have succeeded.
   */
  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogSecondaryText;
      AppCompatTextView dialogSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondaryText == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      GoulashButton dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding bindingLoadingView = LoadingViewBinding.bind(loadingView);

      // The title id is resolved through ru.velrovio.sdk.R, not the app's R. The toolbar in the
      // layout must use that id value.
      id = ru.velrovio.sdk.R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBinding((FrameLayout) rootView, dialogCancel, dialogSecondaryText,
          dialogSubmit, bindingLoadingView, title);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup. For example, it holds dialog_submit when the cancel button and the secondary text
    // were found but the submit button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
