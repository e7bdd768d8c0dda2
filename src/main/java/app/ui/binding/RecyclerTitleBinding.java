/*
 * Binds a RelativeLayout root to its required list view and title text. bind checks each id in
 * turn, throws a NullPointerException naming the first one that is missing, and otherwise builds
 * the binding with the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class RecyclerTitleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recycler;

  public final TextView title;

  private RecyclerTitleBinding(RelativeLayout rootView, RecyclerView recycler,
      TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecyclerTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The title id is taken from a different R class than the recycler id, so the two ids
      // resolve through separate generated resource classes.
      id = ru.velrovio.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecyclerTitleBinding((RelativeLayout) rootView, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
