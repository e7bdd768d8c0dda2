/*
 * Wraps a ConstraintLayout holding a button, a photo and three titles, keeping each child as a
 * plain View with no narrower type. bind finds the five children by id and throws a
 * NullPointerException naming the first one absent. Otherwise it stores them through the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

@SuppressWarnings("unused")
public final class PhotoTitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers cast it themselves before using anything beyond the View API.
   */
  @NonNull
  public final View button;

  @NonNull
  public final View fTitle;

  @NonNull
  public final View photo;

  @NonNull
  public final View sTitle;

  @NonNull
  public final View tTitle;

  private PhotoTitlesBinding(@NonNull ConstraintLayout rootView, @NonNull View button,
      @NonNull View fTitle, @NonNull View photo, @NonNull View sTitle, @NonNull View tTitle) {
    this.rootView = rootView;
    this.button = button;
    this.fTitle = fTitle;
    this.photo = photo;
    this.sTitle = sTitle;
    this.tTitle = tTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTitlesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      // No cast on the lookup result, so any view class with this id is accepted; only its
      // presence is checked.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.f_title;
      View fTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTitle == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.s_title;
      View sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = R.id.t_title;
      View tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new PhotoTitlesBinding((ConstraintLayout) rootView, button, fTitle, photo, sTitle,
          tTitle);
    }
    // Only a missing id reaches here; the root cast above is the one type check this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
