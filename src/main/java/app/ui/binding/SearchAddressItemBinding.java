/*
 * Binds an address search result row whose LinearLayout root holds three text views for distance,
 * subtitle and title. inflate creates the row from its layout without attaching, adds it to parent
 * only when attachToParent is true, and returns bind's result; bind can also be called directly on
 * an already inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class SearchAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDistance;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  private SearchAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDistance, @NonNull TextView addressSubtitle,
      @NonNull TextView addressTitle) {
    this.rootView = rootView;
    this.addressDistance = addressDistance;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_address, parent, false);
    // When attachToParent is false the row stays detached, and the caller must add getRoot to a
    // parent itself before it is shown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_distance;
      TextView addressDistance = ViewBindings.findChildViewById(rootView, id);
      if (addressDistance == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      return new SearchAddressItemBinding((LinearLayout) rootView, addressDistance, addressSubtitle,
          addressTitle);
    }
    // Example: if address_distance and address_subtitle are found but address_title is not, id
    // still holds R.id.address_title and the thrown message names that resource, in the form
    // package:id/address_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
