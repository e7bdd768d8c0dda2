/*
 * Wraps a list item layout that holds a divider, a title, minus and plus buttons and a product
 * count, and gives a typed field for each. inflate builds the layout and hands its root to bind.
 * bind looks up every required child by id, casts it to its declared type and builds the holder,
 * or throws naming the first id it could not find. The holder keeps no state beyond these final
 * view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class AdditionalItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final GoulashButton minus;

  @NonNull
  public final GoulashButton plus;

  @NonNull
  public final AppCompatTextView productCount;

  private AdditionalItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemTitle, @NonNull GoulashButton minus, @NonNull GoulashButton plus,
      @NonNull AppCompatTextView productCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemTitle = itemTitle;
    this.minus = minus;
    this.plus = plus;
    this.productCount = productCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent
    // without adding the view. The addView call below does the attaching, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block is the success path. Any null lookup breaks out of it with id still
    // holding the failing id, so later lookups are skipped and only the first missing view is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.minus;
      GoulashButton minus = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      GoulashButton plus = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.productCount;
      AppCompatTextView productCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new AdditionalItemBinding((ConstraintLayout) rootView, divider, itemTitle, minus, plus,
          productCount);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing minus button
    // yields a message ending in id/minus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
