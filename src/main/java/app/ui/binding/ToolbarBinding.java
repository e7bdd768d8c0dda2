/*
 * Binds a toolbar row made of a back button and a title text, with a LinearLayoutCompat root. bind
 * takes the root itself as appbar without any lookup, then finds back_button and toolbar_title. It
 * throws naming the first of those two that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

/**
 * A view binding whose root view is also the app bar; {@link #bind(View)} throws if a required
 * view is missing.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * The same object as getRoot(); the two names refer to one view, so a change made through either
   * shows in both.
   */
  @NonNull
  public final LinearLayoutCompat appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(@NonNull final LinearLayoutCompat root,
      @NonNull final LinearLayoutCompat appbar, @NonNull final ImageButton backButton,
      @NonNull final AppCompatTextView toolbarTitle) {
    this.root = root;
    this.appbar = appbar;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView. This cast runs first, so a root of the wrong type fails before any id is
      // checked.
      LinearLayoutCompat appbar = (LinearLayoutCompat) rootView;

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayoutCompat) rootView, appbar, backButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
