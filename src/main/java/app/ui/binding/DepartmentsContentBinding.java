/*
 * Binds a FrameLayout-rooted layout that contains a RecyclerView of departments and an included
 * loading view. bind finds the recycler view and treats the root itself as the content layout. It
 * then locates the loading view, wraps it with LoadingViewBinding and builds the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.goulash.pushkasushi.R;

public final class DepartmentsContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView departmentRecyclerView;

  /**
   * Refers to the same object as the root. Despite its name, it is typed as FrameLayout, matching
   * the root's type.
   */
  @NonNull
  public final FrameLayout departmentsContentLinearLayout;

  @NonNull
  public final LoadingViewBinding loadingView;

  private DepartmentsContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView departmentRecyclerView,
      @NonNull FrameLayout departmentsContentLinearLayout, @NonNull LoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.departmentRecyclerView = departmentRecyclerView;
    this.departmentsContentLinearLayout = departmentsContentLinearLayout;
    this.loadingView = loadingView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.department_recycler_view;
      RecyclerView departmentRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (departmentRecyclerView == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      FrameLayout departmentsContentLinearLayout = (FrameLayout) rootView;

      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading view is exposed as a nested binding rather than as a raw View.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      // rootView and departmentsContentLinearLayout are passed as the same reference.
      return new DepartmentsContentBinding((FrameLayout) rootView, departmentRecyclerView,
          departmentsContentLinearLayout, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
