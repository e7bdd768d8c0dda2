/*
 * Binds a stop list dialog. Its FrameLayout root holds a title row, a message text, a
 * RecyclerView, a button row with clear and confirm buttons, an inner dialog layout and an
 * included loading view. bind resolves eight children in a fixed order, wraps the loading view in
 * LoadingViewBinding and builds the holder. The first id that resolves to null is reported by its
 * resource name in a NullPointerException. No inflate method is provided, so callers pass an
 * already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.goulash.pushkasushi.R;

public final class StopListDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final LinearLayout dialogViewLayout;

  /**
   * A nested binding built from the included loading layout, not the raw view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView stopListMessage;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private StopListDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialButton clearButton, @NonNull MaterialButton confirm,
      @NonNull LinearLayout dialogViewLayout, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView stopListMessage,
      @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.clearButton = clearButton;
    this.confirm = confirm;
    this.dialogViewLayout = dialogViewLayout;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.stopListMessage = stopListMessage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. A null result breaks out with id unchanged, so after a failure
    // id belongs to the lookup that failed.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      // clearButton and confirm are both MaterialButton; a view of another type under either id
      // throws ClassCastException here.
      MaterialButton clearButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_view_layout;
      LinearLayout dialogViewLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogViewLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapping happens immediately, so LoadingViewBinding.bind runs before recycler,
      // stop_list_message and titleLayout are checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stop_list_message;
      AppCompatTextView stopListMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stopListMessage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // LinearLayoutCompat is the AppCompat variant, so the layout must declare this id on that
      // type or a subclass for the cast to succeed.
      LinearLayoutCompat titleLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The nested loading binding goes in the sixth position, matching the constructor.
      return new StopListDialogBinding((FrameLayout) rootView, buttonLayout, clearButton, confirm,
          dialogViewLayout, binding_loadingView, recycler, stopListMessage, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
