/*
 * Binds a ConstraintLayout root to three required child views: an image, the frame holding it and
 * a progress bar. bind looks them up in a fixed order and throws a NullPointerException naming the
 * first id that is not found. Otherwise it builds the binding with the cast root, so a constructed
 * instance always has all three views set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class SplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView logo;

  public final FrameLayout logoLayout;

  public final ProgressBar progress;

  private SplashBinding(ConstraintLayout rootView, ImageView logo,
      FrameLayout logoLayout, ProgressBar progress) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SplashBinding bind(View rootView) {
    int id;
    // A failed lookup leaves its id in id and breaks to the throw, so for a missing logoLayout the
    // message names logoLayout rather than logo.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      FrameLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // surfaces here as a ClassCastException.
      return new SplashBinding((ConstraintLayout) rootView, logo, logoLayout, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
