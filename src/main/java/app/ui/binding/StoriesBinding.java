/*
 * Binds a FrameLayout screen with an image, a shadow image, about and close buttons, a progress
 * view with its RelativeLayout, and the included loading layout. bind checks each id in a fixed
 * order, wraps the loading layout's root in its own binding, and throws with the first missing id.
 * Otherwise every field is set once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.StoriesProgressView;

public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton aboutButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView image;

  /**
   * A binding for the included loading layout, not a View. Reach that layout's children through
   * it.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final RelativeLayout storiesProgressLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  private StoriesBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton aboutButton,
      @NonNull AppCompatImageButton closeButton, @NonNull ImageView image,
      @NonNull LoadingViewBinding loadingView, @NonNull ImageView shadow,
      @NonNull RelativeLayout storiesProgressLayout,
      @NonNull StoriesProgressView storiesProgressView) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.closeButton = closeButton;
    this.image = image;
    this.loadingView = loadingView;
    this.shadow = shadow;
    this.storiesProgressLayout = storiesProgressLayout;
    this.storiesProgressView = storiesProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is btn_about, btn_close, image, loading_view, shadow, storiesProgressLayout,
   * storiesProgressView. For example, if both shadow and storiesProgressView are missing, the
   * message names shadow.
   */
  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_about;
      GoulashButton aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id comes from the ru.velrovio.sdk R class, so the lookup succeeds only if the layout
      // assigns that same id.
      id = ru.velrovio.sdk.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built here, before shadow and the progress views are checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.storiesProgressLayout;
      RelativeLayout storiesProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressLayout == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all seven lookups have succeeded.
      return new StoriesBinding((FrameLayout) rootView, aboutButton, closeButton, image,
          binding_loadingView, shadow, storiesProgressLayout, storiesProgressView);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
