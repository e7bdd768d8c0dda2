/*
 * Holds typed references to the views of a city search screen, all found by id under a root
 * ConstraintLayout. The static bind method looks up each child in a fixed order and wraps the two
 * included sub-layouts in their own bindings. Only after every lookup succeeds does it call the
 * private constructor, so a built instance never holds a null field. Callers reach widgets through
 * the public final fields and the root through getRoot. Each bind call does fresh lookups, and no
 * state is shared between instances.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

/**
 * A view binding; {@link #bind(View)} throws if a required view is missing.
 */
public final class CitySearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up, so its own id is never checked.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat cityNotFound;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final InternetErrorBinding componentConnectionError;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final TextView selectCityTitle;

  private CitySearchBinding(@NonNull final ConstraintLayout root,
      @NonNull final LinearLayoutCompat cityNotFound, @NonNull final AppCompatImageView clearIcon,
      @NonNull final InternetErrorBinding componentConnectionError,
      @NonNull final LoadingViewBinding loadingView, @NonNull final RecyclerView recycler,
      @NonNull final TextInputEditText searchInput, @NonNull final TextInputLayout searchTil,
      @NonNull final TextView selectCityTitle) {
    this.root = root;
    this.cityNotFound = cityNotFound;
    this.clearIcon = clearIcon;
    this.componentConnectionError = componentConnectionError;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.searchTil = searchTil;
    this.selectCityTitle = selectCityTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up eight children of rootView in declaration order and stops at the first one not found.
   * A view of the wrong class at a listed id fails at its cast with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static CitySearchBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and leaves id set to the id just tried,
    // so reaching the return means every view was found. For example, if city_not_found is present
    // but clear_icon is not, control jumps past the block with id equal to R.id.clear_icon.
    missingId: {
      id = R.id.city_not_found;
      LinearLayoutCompat cityNotFound = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (cityNotFound == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Each included layout is bound right after it is found, so this runs even when a later id
      // such as recycler turns out to be missing.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_til;
      TextInputLayout searchTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.select_city_title;
      TextView selectCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectCityTitle == null) {
        break missingId;
      }

      return new CitySearchBinding((ConstraintLayout) rootView, cityNotFound, clearIcon,
          binding_componentConnectionError, binding_loadingView, recycler, searchInput, searchTil,
          selectCityTitle);
    }
    // Turns the integer id into its resource name, one ending in id/clear_icon in the example
    // above, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
