/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, resolved once
 * by the static bind method and then read through public final fields. bind searches the given
 * root for each required child ID in a fixed order, wraps the loading view in its own
 * LoadingViewBinding, and builds the instance only when every lookup succeeds. getRoot hands back
 * the same root view that bind received.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class AddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private AddressesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addresses,
      @NonNull LoadingViewBinding loadingView, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.loadingView = loadingView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so breaking out of this block leaves id
    // naming the first view that was not found, which the code after the block turns into the
    // exception message.
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AddressesBinding((ConstraintLayout) rootView, addresses, binding_loadingView,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
