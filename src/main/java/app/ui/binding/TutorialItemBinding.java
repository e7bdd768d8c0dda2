/*
 * Binds a tutorial page layout with an image, a LinearLayout around it and a title text, all
 * inside a FrameLayout root. bind finds the three children in order and returns the holder, or
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.goulash.pushkasushi.R;

public final class TutorialItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final LinearLayout tutorialImageLinear;

  @NonNull
  public final TextView tutorialTitleText;

  private TutorialItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView tutorialImage,
      @NonNull LinearLayout tutorialImageLinear, @NonNull TextView tutorialTitleText) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
    this.tutorialImageLinear = tutorialImageLinear;
    this.tutorialTitleText = tutorialTitleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The block is left early on the first null. For example, if tutorial_image is present but
    // tutorial_image_linear is absent, the title lookup never runs and id names
    // tutorial_image_linear.
    missingId: {
      id = R.id.tutorial_image;
      ImageView tutorialImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorial_image_linear;
      LinearLayout tutorialImageLinear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageLinear == null) {
        break missingId;
      }

      id = R.id.tutorial_title_text;
      TextView tutorialTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleText == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the tutorial layout uses
      // another root type.
      return new TutorialItemBinding((FrameLayout) rootView, tutorialImage, tutorialImageLinear,
          tutorialTitleText);
    }
    // The resource name puts a readable id in the error, which makes it easy to match against the
    // layout's declared ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
