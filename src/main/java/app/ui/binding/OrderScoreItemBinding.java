/*
 * Binds a ConstraintLayout row that contains a single checkbox, either inflating the row first
 * with inflate or wrapping an existing view with bind. inflate always inflates with attachToRoot
 * false so parent only supplies layout parameters, adds the row to parent itself when asked, and
 * then hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;

public final class OrderScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashCheckBox checkbox;

  private OrderScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from a fully qualified R class while the checkbox ID below uses the
    // imported one, so both classes must agree with the layout that is inflated.
    View root = inflater.inflate(ru.goulash.pushkasushi.R.layout.item_order_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      GoulashCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new OrderScoreItemBinding((ConstraintLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
