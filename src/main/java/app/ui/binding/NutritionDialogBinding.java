/*
 * Binds a FrameLayout-rooted view tree to typed fields for a close image, a container, a scroll
 * view and six text views. bind looks up all nine ids in a fixed order and exits at the first one
 * that is not found, throwing a NullPointerException whose message carries that id's resource
 * name. When every lookup succeeds, the views and the cast root go to the private constructor, so
 * an instance never holds a null view. getRoot returns that root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class NutritionDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView closeImage;

  public final LinearLayout layoutConsist;

  public final NestedScrollView layoutScroll;

  public final TextView tvCarbohydrates;

  public final TextView tvDesc;

  public final TextView tvFats;

  public final TextView tvKcal;

  public final TextView tvProteins;

  public final TextView tvTitle;

  private NutritionDialogBinding(FrameLayout rootView, ImageView closeImage,
      LinearLayout layoutConsist, NestedScrollView layoutScroll,
      TextView tvCarbohydrates, TextView tvDesc, TextView tvFats,
      TextView tvKcal, TextView tvProteins, TextView tvTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.layoutConsist = layoutConsist;
    this.layoutScroll = layoutScroll;
    this.tvCarbohydrates = tvCarbohydrates;
    this.tvDesc = tvDesc;
    this.tvFats = tvFats;
    this.tvKcal = tvKcal;
    this.tvProteins = tvProteins;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NutritionDialogBinding bind(View rootView) {
    int id;
    // Every null check breaks out of this labeled block to the shared throw, so the success path
    // only ever reaches the return with all nine views non-null.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one in this sequence; for example, close_image is reported before tv_title.
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout_consist;
      LinearLayout layoutConsist = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsist == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrates;
      TextView tvCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrates == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fats;
      TextView tvFats = ViewBindings.findChildViewById(rootView, id);
      if (tvFats == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_proteins;
      TextView tvProteins = ViewBindings.findChildViewById(rootView, id);
      if (tvProteins == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type fails at this cast with a
      // ClassCastException.
      return new NutritionDialogBinding((FrameLayout) rootView, closeImage, layoutConsist,
          layoutScroll, tvCarbohydrates, tvDesc, tvFats, tvKcal, tvProteins, tvTitle);
    }
    // id still holds the last id tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
