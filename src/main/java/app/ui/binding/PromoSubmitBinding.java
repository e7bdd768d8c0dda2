/*
 * Binds a screen whose FrameLayout root contains a toolbar, a subtitle and two buttons, back and
 * submit. Instances come from bind on a view that is already inflated. bind resolves every field
 * or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class PromoSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton backButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final GoulashButton submitButton;

  /**
   * Typed as the toolbar class but found under an id named title, so whatever view carries that id
   * must be of this type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GoulashToolbar toolbar;

  private PromoSubmitBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton backButton,
      @NonNull TextView subTitle, @NonNull GoulashButton submitButton,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subTitle = subTitle;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks back, sub_title, submit, then the toolbar id. The root is cast to FrameLayout only
   * after all four are found.
   */
  @NonNull
  public static PromoSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      GoulashButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The toolbar is found by the title id from the ru.velrovio.sdk R class, so the layout must
      // give it that exact id.
      id = ru.velrovio.sdk.R.id.title;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PromoSubmitBinding((FrameLayout) rootView, backButton, subTitle, submitButton,
          toolbar);
    }
    // id holds whichever of the four lookups returned null, and getResourceName puts its full
    // resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
