/*
 * Binds a ConstraintLayout screen that combines a toolbar, a scroll view, a recycler view with a
 * pagination progress bar, a fragment container, and three included layouts: the connection error,
 * the shimmer placeholder and the loading indicator. The included layouts are not exposed as raw
 * views. bind finds each one's root by id and wraps it in that layout's own binding, so callers
 * reach their children through those binding fields. Instances come from bind on a view the caller
 * has already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class OrdersHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included error layout, built in bind from the view found under
   * component_connection_error, not that view itself.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final ShimmerLoadingBinding layoutShimmer;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView ordersHistoryRecyclerView;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound to the view with id toolbarTitle. The field name and the id differ, so search the layout
   * for toolbarTitle when changing this view.
   */
  @NonNull
  public final GoulashToolbar toolbar;

  private OrdersHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternetErrorBinding componentConnectionError,
      @NonNull FragmentContainerView content, @NonNull ShimmerLoadingBinding layoutShimmer,
      @NonNull LoadingViewBinding loadingView, @NonNull RecyclerView ordersHistoryRecyclerView,
      @NonNull ProgressBar paginationProgress, @NonNull NestedScrollView scrollView,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.componentConnectionError = componentConnectionError;
    this.content = content;
    this.layoutShimmer = layoutShimmer;
    this.loadingView = loadingView;
    this.ordersHistoryRecyclerView = ordersHistoryRecyclerView;
    this.paginationProgress = paginationProgress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks views in the order the fields are declared. For each included layout, the id lookup
   * comes before the nested bind call, so a missing include is reported under its own id.
   */
  @NonNull
  public static OrdersHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // The found view is the root of the included layout. Its binding is created right away,
      // before content and the later ids are checked, so anything the nested bind throws surfaces
      // ahead of those checks.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerLoadingBinding binding_layoutShimmer = ShimmerLoadingBinding.bind(layoutShimmer);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.orders_history_recycler_view;
      RecyclerView ordersHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      // This id comes from the ru.velrovio.sdk R class. The lookup succeeds only if the layout
      // gives the scroll view that same id.
      id = ru.velrovio.sdk.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of their root views, so those fields hold
      // binding objects, not View references.
      return new OrdersHistoryBinding((ConstraintLayout) rootView, binding_componentConnectionError,
          content, binding_layoutShimmer, binding_loadingView, ordersHistoryRecyclerView,
          paginationProgress, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
