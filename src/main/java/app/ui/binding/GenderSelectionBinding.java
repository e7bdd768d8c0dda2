/*
 * Binds the gender selection layout, whose root is a FrameLayout, to its two radio-button views
 * and its toolbar. bind looks up each of the three by id in order and returns a new instance only
 * when all are present. Otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class GenderSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashRadioButton female;

  @NonNull
  public final GoulashRadioButton male;

  @NonNull
  public final GoulashToolbar title;

  private GenderSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull GoulashRadioButton female, @NonNull GoulashRadioButton male,
      @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.female = female;
    this.male = male;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and leaves id set to the lookup
    // that failed. The code after the block turns that id into its resource name for the message,
    // so a missing female view is reported by the female id.
    missingId: {
      id = R.id.female;
      GoulashRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      GoulashRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      // The title id comes from ru.velrovio.sdk.R. The view found there must be a GoulashToolbar,
      // or the assignment throws ClassCastException.
      id = ru.velrovio.sdk.R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails with ClassCastException only
      // when all three children exist.
      return new GenderSelectionBinding((FrameLayout) rootView, female, male, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
