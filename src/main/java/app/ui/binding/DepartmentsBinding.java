/*
 * Binds a departments screen with a RelativeLayout root. The root holds a fragment container, a
 * list/map pair of radio buttons inside a segmented group, a title toolbar, and two included
 * sub-layouts for a connection error and a loading state. bind resolves seven children by id in a
 * fixed order. The two included layouts are found as plain views and then wrapped by their own
 * binding classes, so the holder exposes nested bindings rather than raw views. The first id that
 * resolves to null stops the process and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DepartmentsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included connection error layout, not the included root view
   * itself.
   */
  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final FragmentContainerView departmentsContainer;

  /**
   * Also a nested binding, built from the view found under R.id.loading_view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RadioButton radioList;

  @NonNull
  public final RadioButton radioMap;

  @NonNull
  public final GoulashToolbar title;

  @NonNull
  public final MySegmentedGroup viewTypesGroup;

  private DepartmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull InternetErrorBinding componentConnectionError,
      @NonNull FragmentContainerView departmentsContainer, @NonNull LoadingViewBinding loadingView,
      @NonNull RadioButton radioList, @NonNull RadioButton radioMap, @NonNull GoulashToolbar title,
      @NonNull MySegmentedGroup viewTypesGroup) {
    this.rootView = rootView;
    this.componentConnectionError = componentConnectionError;
    this.departmentsContainer = departmentsContainer;
    this.loadingView = loadingView;
    this.radioList = radioList;
    this.radioMap = radioMap;
    this.title = title;
    this.viewTypesGroup = viewTypesGroup;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found and before later ids are checked, so
      // InternetErrorBinding.bind runs even when a later lookup then fails.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.departments_container;
      FragmentContainerView departmentsContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (departmentsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped the same way as the error layout. The raw View is dropped, and only
      // binding_loadingView is passed to the constructor.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.radio_list;
      RadioButton radioList = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.radio_map;
      RadioButton radioMap = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioMap == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is taken from the ru.velrovio.sdk R class.
      id = ru.velrovio.sdk.R.id.title;
      GoulashToolbar title = (GoulashToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_types_group;
      MySegmentedGroup viewTypesGroup = (MySegmentedGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTypesGroup == null) {
        break missingId;
      }

      // Argument order must match the private constructor, where the two nested bindings sit in
      // the second and fourth positions.
      return new DepartmentsBinding((RelativeLayout) rootView, binding_componentConnectionError,
          departmentsContainer, binding_loadingView, radioList, radioMap, title, viewTypesGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
