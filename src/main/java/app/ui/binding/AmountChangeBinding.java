/*
 * Resolves the child views of a RelativeLayout root into public final fields: an amount text, a
 * ChipGroup, a button, a subtitle and a title. bind looks up the five IDs in order and stops at
 * the first one that is absent, turning it into a NullPointerException that names the resource;
 * otherwise it passes all of them to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class AmountChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ChipGroup changeGroup;

  @NonNull
  public final GoulashButton noChange;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private AmountChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ChipGroup changeGroup, @NonNull GoulashButton noChange,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.changeGroup = changeGroup;
    this.noChange = noChange;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.change_group;
      ChipGroup changeGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeGroup == null) {
        break missingId;
      }

      id = R.id.no_change;
      GoulashButton noChange = ViewBindings.findChildViewById(rootView, id);
      if (noChange == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Unlike every other ID in this method, the title ID is read from a different R class, so
      // this lookup succeeds only if that class's ID matches the one used in the layout.
      id = ru.velrovio.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AmountChangeBinding((RelativeLayout) rootView, amount, changeGroup, noChange,
          subtitle, title);
    }
    // getResourceName turns the int left in id into a readable name, for example one of the form
    // package:id/no_change when the button lookup failed, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
