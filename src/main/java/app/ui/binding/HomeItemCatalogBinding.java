/*
 * Binds a catalog home item: a LinearLayoutCompat root with a category title and a RecyclerView,
 * created either by inflating the layout or by binding an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class HomeItemCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final RecyclerView recycler;

  private HomeItemCatalogBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView categoryTitle, @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent fixed to false so the parent only supplies layout params, then
   * adds the root by hand when asked; parent must be non-null in that case since addView is called
   * on it.
   */
  @NonNull
  public static HomeItemCatalogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.home_item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCatalogBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each id is assigned before its lookup, so the first missing view's id is the one reported
    // after the break.
    missingId: {
      id = R.id.categoryTitle;
      final AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when both views exist; the root cast fails with ClassCastException for any
      // other root type.
      return new HomeItemCatalogBinding((LinearLayoutCompat) rootView, categoryTitle, recycler);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
