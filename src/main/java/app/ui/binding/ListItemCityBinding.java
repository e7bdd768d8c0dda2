/*
 * Binds a city list row holding one TextView, either by inflating the row layout or by wrapping an
 * existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class ListItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityText;

  private ListItemCityBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView cityText) {
    this.rootView = rootView;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed for layout params only; the view is added below when attachToParent is
    // true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityBinding bind(@NonNull final View rootView) {
    // With only one required child the lookup is checked directly, and a missing view throws with
    // the full resource name of city_text.
    final TextView cityText = ViewBindings.findChildViewById(rootView, R.id.city_text);
    if (cityText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.city_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ListItemCityBinding((LinearLayout) rootView, cityText);
  }
}
