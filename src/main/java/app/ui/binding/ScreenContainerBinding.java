/*
 * Binds a screen shell under a RelativeLayout root: a fragment container, an included
 * connection-error block and an included loading view. bind resolves the error block, the
 * container and the loading view in that order, wrapping the two included layouts in their own
 * bindings. It throws naming the first id not found and otherwise builds an immutable holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

/**
 * A view binding; {@link #bind(View)} throws if a required view is missing.
 */
public final class ScreenContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Wrapped binding of the included error block rather than a raw view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  /**
   * Fragment host; this class only stores the reference and performs no fragment transaction
   * itself.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LoadingViewBinding loadingView;

  private ScreenContainerBinding(@NonNull final RelativeLayout root,
      @NonNull final InternetErrorBinding componentConnectionError,
      @NonNull final FragmentContainerView container,
      @NonNull final LoadingViewBinding loadingView) {
    this.root = root;
    this.componentConnectionError = componentConnectionError;
    this.container = container;
    this.loadingView = loadingView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenContainerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      // Unlike the other two ids, this one is taken from a fully qualified R class rather than the
      // imported one, so the layout must use the container id defined in that class.
      id = ru.velrovio.sdk.R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Bound only after the container lookup succeeded; a missing container stops the method
      // before this runs.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      return new ScreenContainerBinding((RelativeLayout) rootView, binding_componentConnectionError,
          container, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
