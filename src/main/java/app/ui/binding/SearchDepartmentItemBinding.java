/*
 * Binds a search result list item whose root is a MaterialCardView. The item holds a nested image
 * card, address and times texts, a button, a separator and a constraint barrier. The imports make
 * the unqualified R the SDK R class, so the inflated layout and every id except barrier are
 * written with the app's fully qualified R. inflate inflates without attaching, optionally adds
 * the view to the parent, and calls bind. bind resolves the nine children in order and throws
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class SearchDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A constraint helper, but still a View in the hierarchy, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton button;

  /**
   * Another MaterialCardView, like the root. bind finds it as a descendant, so it is a separate
   * card nested inside the root, not the root itself.
   */
  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final AppCompatTextView listItemDepartmentAddress;

  @NonNull
  public final ConstraintLayout listItemDepartmentImage;

  @NonNull
  public final LinearLayoutCompat listItemDepartmentRootLayout;

  @NonNull
  public final TextView listItemDepartmentTimes;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final View separator;

  /**
   * Only assigns fields. bind guarantees that every argument is non-null before calling it.
   */
  private SearchDepartmentItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull GoulashButton button, @NonNull MaterialCardView imageCard,
      @NonNull AppCompatTextView listItemDepartmentAddress,
      @NonNull ConstraintLayout listItemDepartmentImage,
      @NonNull LinearLayoutCompat listItemDepartmentRootLayout,
      @NonNull TextView listItemDepartmentTimes, @NonNull ImageView listItemImage,
      @NonNull View separator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.imageCard = imageCard;
    this.listItemDepartmentAddress = listItemDepartmentAddress;
    this.listItemDepartmentImage = listItemDepartmentImage;
    this.listItemDepartmentRootLayout = listItemDepartmentRootLayout;
    this.listItemDepartmentTimes = listItemDepartmentTimes;
    this.listItemImage = listItemImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, supplies layout params at inflation time. Passing attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SearchDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, while the unqualified R in this file is
    // ru.velrovio.sdk.R.
    View root = inflater.inflate(ru.goulash.pushkasushi.R.layout.list_item_search_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from list_item_search_department. Each assignment casts the found view
   * to its declared type, so, for example, a plain TextView under the button id throws
   * ClassCastException here instead of breaking out.
   */
  @NonNull
  public static SearchDepartmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unqualified R here resolves to ru.velrovio.sdk.R, unlike the app-qualified ids that
      // follow. The layout's barrier must carry this id value.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Each id from here to separator comes from the app's R, written in full because the
      // unqualified name would resolve to the SDK class.
      id = ru.goulash.pushkasushi.R.id.button;
      GoulashButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.list_item_department_address;
      AppCompatTextView listItemDepartmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentAddress == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.list_item_department_image;
      ConstraintLayout listItemDepartmentImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentImage == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.list_item_department_root_layout;
      LinearLayoutCompat listItemDepartmentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentRootLayout == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.list_item_department_times;
      TextView listItemDepartmentTimes = ViewBindings.findChildViewById(rootView, id);
      if (listItemDepartmentTimes == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a MaterialCardView surfaces as
      // ClassCastException only after all nine lookups succeed.
      return new SearchDepartmentItemBinding((MaterialCardView) rootView, barrier, button, imageCard,
          listItemDepartmentAddress, listItemDepartmentImage, listItemDepartmentRootLayout,
          listItemDepartmentTimes, listItemImage, separator);
    }
    // Reached only through a break, with id holding the last value assigned. For example, it holds
    // the separator id when the first eight views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
