/*
 * Wraps a chat screen whose root is a RelativeLayout: a toolbar, a message list with pagination
 * progress, an input field, send and attach buttons, an operator header and three included
 * sub-layouts. bind finds each child by id under the root. For the three includes, it first checks
 * that the included view exists and then hands it to that include's own binding class, so the
 * binding stores nested bindings rather than raw views. The first id that is absent ends the
 * sequence with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

@SuppressWarnings("unused")
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoulashToolbar appbar;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageButton btnAttach;

  @NonNull
  public final AppCompatImageButton btnAttachFile;

  @NonNull
  public final AppCompatImageButton btnAttachPhoto;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * A nested binding, not a view; it was built from the view found by component_connection_error.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final EditText editMessage;

  /**
   * Also a nested binding, built from the view found by layout_empty_message, as is layoutShimmer
   * below from layoutShimmer.
   */
  @NonNull
  public final EmptyLayoutBinding layoutEmptyMessage;

  @NonNull
  public final ShimmerLayoutBinding layoutShimmer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout sendMessageLayout;

  /**
   * Private, so a ChatBinding exists only when bind has found every child and built every nested
   * binding.
   */
  private ChatBinding(@NonNull RelativeLayout rootView, @NonNull GoulashToolbar appbar,
      @NonNull LinearLayout attachLayout, @NonNull ImageView avatar,
      @NonNull AppCompatImageButton btnAttach, @NonNull AppCompatImageButton btnAttachFile,
      @NonNull AppCompatImageButton btnAttachPhoto, @NonNull AppCompatImageButton btnSend,
      @NonNull InternetErrorBinding componentConnectionError, @NonNull EditText editMessage,
      @NonNull EmptyLayoutBinding layoutEmptyMessage, @NonNull ShimmerLayoutBinding layoutShimmer,
      @NonNull TextView name, @NonNull LinearLayout operatorLayout,
      @NonNull ProgressBar paginationProgress, @NonNull RecyclerView recycler,
      @NonNull LinearLayout sendMessageLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachLayout = attachLayout;
    this.avatar = avatar;
    this.btnAttach = btnAttach;
    this.btnAttachFile = btnAttachFile;
    this.btnAttachPhoto = btnAttachPhoto;
    this.btnSend = btnSend;
    this.componentConnectionError = componentConnectionError;
    this.editMessage = editMessage;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.layoutShimmer = layoutShimmer;
    this.name = name;
    this.operatorLayout = operatorLayout;
    this.paginationProgress = paginationProgress;
    this.recycler = recycler;
    this.sendMessageLayout = sendMessageLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the constructor's parameters; only the three includes add a
    // second step after their null check.
    missingId: {
      id = R.id.appbar;
      GoulashToolbar appbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attach_layout;
      LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_attach;
      AppCompatImageButton btnAttach = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btn_attach_file;
      AppCompatImageButton btnAttachFile = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.btn_attach_photo;
      AppCompatImageButton btnAttachPhoto = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAttachPhoto == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatImageButton btnSend = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly instead of going through
      // the break path and the message below.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.edit_message;
      EditText editMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      // Same pattern as the error include: the found view is null-checked first, and only then is
      // the nested binding built from it.
      EmptyLayoutBinding binding_layoutEmptyMessage = EmptyLayoutBinding.bind(layoutEmptyMessage);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_layoutShimmer = ShimmerLayoutBinding.bind(layoutShimmer);

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      LinearLayout operatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_message_layout;
      LinearLayout sendMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw included views found above.
      return new ChatBinding((RelativeLayout) rootView, appbar, attachLayout, avatar, btnAttach,
          btnAttachFile, btnAttachPhoto, btnSend, binding_componentConnectionError, editMessage,
          binding_layoutEmptyMessage, binding_layoutShimmer, name, operatorLayout,
          paginationProgress, recycler, sendMessageLayout);
    }
    // Reached only through a break; an exception thrown inside a nested bind never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
