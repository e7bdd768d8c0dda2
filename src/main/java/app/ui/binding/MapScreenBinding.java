/*
 * Binds a screen made of a toolbar and an included map card under a RelativeLayout root. bind
 * finds map_layout first and wraps it in MapCardBinding, so the card's inner views are reachable
 * through mapLayout. It then finds toolbarTitle and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * A view binding; {@link #bind(View)} throws if a required view is missing.
 */
public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MapCardBinding mapLayout;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private MapScreenBinding(@NonNull final RelativeLayout root,
      @NonNull final MapCardBinding mapLayout, @NonNull final GoulashToolbar toolbarTitle) {
    this.root = root;
    this.mapLayout = mapLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // The map card is bound before toolbarTitle is checked, so this nested bind runs even if the
      // toolbar lookup then fails.
      MapCardBinding binding_mapLayout = MapCardBinding.bind(mapLayout);

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws after both lookups succeeded.
      return new MapScreenBinding((RelativeLayout) rootView, binding_mapLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
