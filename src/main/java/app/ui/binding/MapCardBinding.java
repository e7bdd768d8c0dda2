/*
 * Wraps a card view that holds two frame containers and checks that both exist. bind looks up each
 * one by id under the root and throws a NullPointerException naming the first one missing. If both
 * are found, it casts the root to MaterialCardView and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

@SuppressWarnings("unused")
public final class MapCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout lostCourierLayout;

  @NonNull
  public final FrameLayout mapsContainer;

  private MapCardBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout lostCourierLayout, @NonNull FrameLayout mapsContainer) {
    this.rootView = rootView;
    this.lostCourierLayout = lostCourierLayout;
    this.mapsContainer = mapsContainer;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root must itself be the MaterialCardView; its cast happens only after both lookups
   * succeed, so a wrong root type fails with ClassCastException rather than the missing-id
   * message.
   */
  @NonNull
  public static MapCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lost_courier_layout;
      FrameLayout lostCourierLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lostCourierLayout == null) {
        break missingId;
      }

      id = R.id.maps_container;
      FrameLayout mapsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      return new MapCardBinding((MaterialCardView) rootView, lostCourierLayout, mapsContainer);
    }
    // id here is lost_courier_layout or maps_container, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
