/*
 * Binds a layout with a ConstraintLayout root that holds an included loading view, a save button,
 * a RecyclerView of saved cards and a toolbar. bind checks the four ids in order and wraps the
 * include in its own binding. It throws a NullPointerException naming the first id that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class SavedCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashButton save;

  @NonNull
  public final RecyclerView savedCardsRecyclerView;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private SavedCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding loadingView, @NonNull GoulashButton save,
      @NonNull RecyclerView savedCardsRecyclerView, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.save = save;
    this.savedCardsRecyclerView = savedCardsRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardsBinding bind(@NonNull View rootView) {
    // Shared across all steps, so the code after the block knows which lookup failed.
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Bound right after its lookup, before save and the remaining views are checked.
      LoadingViewBinding bindingLoadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.save;
      GoulashButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saved_cards_recycler_view;
      RecyclerView savedCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type is detected only after all four
      // lookups succeed.
      return new SavedCardsBinding((ConstraintLayout) rootView, bindingLoadingView, save,
          savedCardsRecyclerView, toolbarTitle);
    }
    // For example, if only the toolbar is missing, id still holds toolbarTitle here, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
