/*
 * Wraps one inflated add-on layout and exposes its seven required child views as typed, non-null
 * fields. inflate builds the tree from R.layout.component_additional_product and passes it to
 * bind. bind looks up each child by id in a fixed order, then either constructs the binding or
 * throws naming the first id it could not find. Callers afterwards reach views through the fields
 * and getRoot, with no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class AdditionalProductBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout there, so a root of any other
   * type fails during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoastText;

  @NonNull
  public final TextView addCoastTitle;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView freeTitle;

  @NonNull
  public final ConstraintLayout prices;

  @NonNull
  public final RecyclerView recyclerAdditional;

  @NonNull
  public final TextView titleGroup;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private AdditionalProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCoastText, @NonNull TextView addCoastTitle, @NonNull TextView freeText,
      @NonNull TextView freeTitle, @NonNull ConstraintLayout prices,
      @NonNull RecyclerView recyclerAdditional, @NonNull TextView titleGroup) {
    this.rootView = rootView;
    this.addCoastText = addCoastText;
    this.addCoastTitle = addCoastTitle;
    this.freeText = freeText;
    this.freeTitle = freeTitle;
    this.prices = prices;
    this.recyclerAdditional = recyclerAdditional;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // parent still supplies layout parameters; attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.component_additional_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalProductBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.add_coast_text;
      TextView addCoastText = ViewBindings.findChildViewById(rootView, id);
      if (addCoastText == null) {
        break missingId;
      }

      id = R.id.add_coast_title;
      TextView addCoastTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCoastTitle == null) {
        break missingId;
      }

      id = R.id.free_text;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.free_title;
      TextView freeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.prices;
      ConstraintLayout prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.recycler_additional;
      RecyclerView recyclerAdditional = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdditional == null) {
        break missingId;
      }

      id = R.id.title_group;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast happens here, after the
      // child searches.
      return new AdditionalProductBinding((ConstraintLayout) rootView, addCoastText, addCoastTitle,
          freeText, freeTitle, prices, recyclerAdditional, titleGroup);
    }
    // A lookup failing at R.id.free_text yields a message ending in id/free_text; the label and
    // this local may share a name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
