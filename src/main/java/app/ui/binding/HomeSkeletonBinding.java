/*
 * Binds the home skeleton layout: a FrameLayout root holding a ShimmerFrameLayout and plain View
 * fields for banners, categories, icons, titles and the toolbar. bind resolves twenty-one children
 * by id in a fixed order. Six of them are included product-card views, and each is wrapped right
 * after its lookup by PhotoTitlesBinding.bind, so their fields hold nested bindings instead of raw
 * views. Every lookup must succeed before the constructor runs; a failed one ends bind with an
 * exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class HomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it, and the lookup accepts any view
   * type for this id.
   */
  @NonNull
  public final View appBarIcon;

  @NonNull
  public final View fBanner;

  @NonNull
  public final View fCategory;

  /**
   * Holds a PhotoTitlesBinding built from the included card view, not the view itself, so code
   * reaches the card through that binding's members.
   */
  @NonNull
  public final PhotoTitlesBinding fProductCard;

  @NonNull
  public final PhotoTitlesBinding fProductCardS;

  @NonNull
  public final View firstIcon;

  @NonNull
  public final View fouBanner;

  @NonNull
  public final View lastIcon;

  /**
   * Declared as ShimmerFrameLayout, so its lookup throws ClassCastException at assignment if the
   * view with this id is of another type.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final View sBanner;

  @NonNull
  public final View sCategory;

  @NonNull
  public final PhotoTitlesBinding sProductCard;

  @NonNull
  public final PhotoTitlesBinding sProductCardS;

  @NonNull
  public final View sTitle;

  @NonNull
  public final View secondIcon;

  @NonNull
  public final View tBanner;

  @NonNull
  public final View tCategory;

  @NonNull
  public final PhotoTitlesBinding tProductCard;

  @NonNull
  public final PhotoTitlesBinding tProductCardS;

  @NonNull
  public final View title;

  @NonNull
  public final View toolbar;

  /**
   * Takes the root plus twenty-one children in the same order as the fields. Swapping a View
   * argument with a PhotoTitlesBinding argument will not compile, but swapping two View arguments
   * would still compile.
   */
  private HomeSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View appBarIcon,
      @NonNull View fBanner, @NonNull View fCategory, @NonNull PhotoTitlesBinding fProductCard,
      @NonNull PhotoTitlesBinding fProductCardS, @NonNull View firstIcon, @NonNull View fouBanner,
      @NonNull View lastIcon, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull View sBanner,
      @NonNull View sCategory, @NonNull PhotoTitlesBinding sProductCard,
      @NonNull PhotoTitlesBinding sProductCardS, @NonNull View sTitle,
      @NonNull View secondIcon, @NonNull View tBanner, @NonNull View tCategory,
      @NonNull PhotoTitlesBinding tProductCard, @NonNull PhotoTitlesBinding tProductCardS,
      @NonNull View title, @NonNull View toolbar) {
    this.rootView = rootView;
    this.appBarIcon = appBarIcon;
    this.fBanner = fBanner;
    this.fCategory = fCategory;
    this.fProductCard = fProductCard;
    this.fProductCardS = fProductCardS;
    this.firstIcon = firstIcon;
    this.fouBanner = fouBanner;
    this.lastIcon = lastIcon;
    this.layoutShimmer = layoutShimmer;
    this.sBanner = sBanner;
    this.sCategory = sCategory;
    this.sProductCard = sProductCard;
    this.sProductCardS = sProductCardS;
    this.sTitle = sTitle;
    this.secondIcon = secondIcon;
    this.tBanner = tBanner;
    this.tCategory = tCategory;
    this.tProductCard = tProductCard;
    this.tProductCardS = tProductCardS;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // The same labelled-block pattern applies here. With twenty-one ids, only the first missing
    // one in this order is reported.
    missingId: {
      id = R.id.app_bar_icon;
      View appBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBarIcon == null) {
        break missingId;
      }

      id = R.id.f_banner;
      View fBanner = ViewBindings.findChildViewById(rootView, id);
      if (fBanner == null) {
        break missingId;
      }

      id = R.id.f_category;
      View fCategory = ViewBindings.findChildViewById(rootView, id);
      if (fCategory == null) {
        break missingId;
      }

      id = R.id.f_product_card;
      View fProductCard = ViewBindings.findChildViewById(rootView, id);
      if (fProductCard == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are looked up. An exception from
      // PhotoTitlesBinding.bind leaves this method immediately and is not turned into the
      // missing-id message below.
      PhotoTitlesBinding binding_fProductCard = PhotoTitlesBinding.bind(fProductCard);

      id = R.id.f_product_card_s;
      View fProductCardS = ViewBindings.findChildViewById(rootView, id);
      if (fProductCardS == null) {
        break missingId;
      }
      PhotoTitlesBinding binding_fProductCardS = PhotoTitlesBinding.bind(fProductCardS);

      id = R.id.first_icon;
      View firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.fou_banner;
      View fouBanner = ViewBindings.findChildViewById(rootView, id);
      if (fouBanner == null) {
        break missingId;
      }

      id = R.id.last_icon;
      View lastIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastIcon == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.s_banner;
      View sBanner = ViewBindings.findChildViewById(rootView, id);
      if (sBanner == null) {
        break missingId;
      }

      id = R.id.s_category;
      View sCategory = ViewBindings.findChildViewById(rootView, id);
      if (sCategory == null) {
        break missingId;
      }

      id = R.id.s_product_card;
      View sProductCard = ViewBindings.findChildViewById(rootView, id);
      if (sProductCard == null) {
        break missingId;
      }
      PhotoTitlesBinding binding_sProductCard = PhotoTitlesBinding.bind(sProductCard);

      id = R.id.s_product_card_s;
      View sProductCardS = ViewBindings.findChildViewById(rootView, id);
      if (sProductCardS == null) {
        break missingId;
      }
      PhotoTitlesBinding binding_sProductCardS = PhotoTitlesBinding.bind(sProductCardS);

      id = R.id.s_title;
      View sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = R.id.second_icon;
      View secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.t_banner;
      View tBanner = ViewBindings.findChildViewById(rootView, id);
      if (tBanner == null) {
        break missingId;
      }

      id = R.id.t_category;
      View tCategory = ViewBindings.findChildViewById(rootView, id);
      if (tCategory == null) {
        break missingId;
      }

      id = R.id.t_product_card;
      View tProductCard = ViewBindings.findChildViewById(rootView, id);
      if (tProductCard == null) {
        break missingId;
      }
      PhotoTitlesBinding binding_tProductCard = PhotoTitlesBinding.bind(tProductCard);

      id = R.id.t_product_card_s;
      View tProductCardS = ViewBindings.findChildViewById(rootView, id);
      if (tProductCardS == null) {
        break missingId;
      }
      PhotoTitlesBinding binding_tProductCardS = PhotoTitlesBinding.bind(tProductCardS);

      // The title id comes from ru.velrovio.sdk.R, not this app's R. Only its integer value
      // reaches the lookup, so the view in this layout has to carry that same value or bind fails
      // here.
      id = ru.velrovio.sdk.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means every id resolved, including the title
      // id above.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the six PhotoTitlesBinding objects, not the raw card views, into the card
      // parameters. The FrameLayout cast throws ClassCastException for any other root type.
      return new HomeSkeletonBinding((FrameLayout) rootView, appBarIcon, fBanner, fCategory,
          binding_fProductCard, binding_fProductCardS, firstIcon, fouBanner, lastIcon,
          layoutShimmer, sBanner, sCategory, binding_sProductCard, binding_sProductCardS, sTitle,
          secondIcon, tBanner, tCategory, binding_tProductCard, binding_tProductCardS, title,
          toolbar);
    }
    // id holds whichever lookup broke out. For example, if app_bar_icon is found but f_banner is
    // absent, the message names the f_banner resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
