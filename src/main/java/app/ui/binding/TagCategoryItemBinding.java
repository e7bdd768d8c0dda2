/*
 * Binds a tag category list item: a FrameLayout holding one category title text view. inflate
 * builds list_item_tag_category and hands its root to bind. With only one view to find, bind
 * checks it directly and throws without using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

/**
 * A view binding for res/layout/list_item_tag_category.xml.
 */
public final class TagCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView categoryTitle;

  private TagCategoryItemBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatTextView categoryTitle) {
    this.root = root;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagCategoryItemBinding bind(@NonNull final View rootView) {
    int id = R.id.category_title;
    AppCompatTextView categoryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    // A missing title throws NullPointerException whose message carries the id's resource name,
    // one ending in id/category_title.
    if (categoryTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, or this cast throws after the title was found.
    return new TagCategoryItemBinding((FrameLayout) rootView, categoryTitle);
  }

  @NonNull
  public static TagCategoryItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_tag_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
