/*
 * Binds a list item with a MaterialCardView root to its image view and title text. inflate creates
 * the item from R.layout.list_item_home_info_pages and delegates to bind. bind resolves both
 * children by id, or throws naming the one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class HomeInfoBannerItemBinding implements ViewBinding {
  /**
   * Holds the card passed to bind; getRoot returns it for attaching or reuse.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView bannerPhoto;

  @NonNull
  public final TextView listItemBannerTitle;

  private HomeInfoBannerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView bannerPhoto, @NonNull TextView listItemBannerTitle) {
    this.rootView = rootView;
    this.bannerPhoto = bannerPhoto;
    this.listItemBannerTitle = listItemBannerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInfoBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back for binding; with attachToParent
    // false the caller must attach it.
    View root = inflater.inflate(R.layout.list_item_home_info_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names bannerPhoto.
      id = R.id.bannerPhoto;
      AppCompatImageView bannerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bannerPhoto == null) {
        break missingId;
      }

      id = R.id.list_item_banner_title;
      TextView listItemBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBannerTitle == null) {
        break missingId;
      }

      // Both lookups must succeed before the MaterialCardView cast runs.
      return new HomeInfoBannerItemBinding((MaterialCardView) rootView, bannerPhoto,
          listItemBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
