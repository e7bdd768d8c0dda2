/*
 * Binds an inflated dish-detail layout to typed references so callers can reach each required view
 * through a public final field instead of repeated lookups. The static bind method is the only way
 * to get an instance: it looks up every required id under the given root in a fixed order, wraps
 * four included sub-layouts in their own binding objects, and hands everything to the private
 * constructor. If any lookup returns null, the labeled block is left early and the method throws
 * with the resource name of the first id that was not found. Once built, the object is a plain
 * holder whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;

/**
 * Holds one reference per required view of the layout, plus the root it was bound from; instances
 * come only from bind, so every field is non-null after construction.
 */
public final class DishDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bottomSheet refers to, because bind uses the
   * root itself for both.
   */
  private final FrameLayout rootView;

  public final AppCompatTextView badPercent;

  public final LinearProgressIndicator badRateProgressIndicator;

  /**
   * Not looked up by id: bind casts the root view to FrameLayout and stores it here, so this field
   * and rootView point at one view.
   */
  public final FrameLayout bottomSheet;

  /**
   * A ConstraintLayout Barrier, which positions itself from the views it references rather than
   * holding content of its own.
   */
  public final Barrier buttonGuideline;

  public final AppCompatTextView calories;

  public final AppCompatTextView caloriesTitle;

  public final AppCompatTextView carbohydrates;

  public final AppCompatTextView carbohydratesTitle;

  public final FrameLayout cardView;

  public final TextView catalogContent;

  public final TextView catalogDescription;

  public final AppCompatImageView catalogPhoto;

  public final ConstraintLayout catalogPhotoLayout;

  /**
   * ConstraintLayout Group fields such as this one apply visibility changes to every view they
   * reference, so hiding the group hides those views together.
   */
  public final Group catalogScoreGroup;

  public final AppCompatTextView catalogScoreStar;

  public final AppCompatTextView catalogScoreTitle;

  public final TextView catalogTitle;

  /**
   * Four fields hold nested binding objects rather than views; each was built by calling that
   * type's bind on the included layout's root found under this layout.
   */
  public final InternetErrorBinding componentConnectionError;

  public final ExcludeIngredientsBinding componentExcludeIngredients;

  public final TextView discountSticker;

  public final Group dishIngredients;

  public final AppCompatTextView fats;

  public final AppCompatTextView fatsTitle;

  public final AppCompatTextView goodPercent;

  public final LinearProgressIndicator goodRateProgressIndicator;

  public final CatalogCartCounterBinding itemCartBtnLayout;

  public final Group itemModifierComplementGroup;

  public final RecyclerView itemModifierComplementLayout;

  public final TextView itemModifierComplementLayoutTitle;

  /**
   * Typed by a project-specific widget class; bind looks it up and stores it like the other views.
   */
  public final MySegmentedGroup itemModifierLayout;

  public final AppCompatTextView itemWeight;

  public final AppCompatTextView mediumPercent;

  public final LinearProgressIndicator mediumRateProgressIndicator;

  public final ConstraintLayout nutrientsLayout;

  public final MaterialCardView photoCard;

  public final AppCompatTextView proteins;

  public final AppCompatTextView proteinsTitle;

  public final MaterialCardView rateCard;

  public final RecyclerView rvSetConsist;

  public final NestedScrollView scrollView;

  public final ShimmerRootBinding shimmer;

  public final TextView textSelectVariant;

  public final FrameLayout toCartLayout;

  public final TextView tvSetConsistTitle;

  /**
   * Only stores its arguments; all null checks and casts happen in bind before this runs, so no
   * argument is checked here.
   */
  private DishDetailBinding(FrameLayout rootView, AppCompatTextView badPercent,
      LinearProgressIndicator badRateProgressIndicator, FrameLayout bottomSheet,
      Barrier buttonGuideline, AppCompatTextView calories, AppCompatTextView caloriesTitle,
      AppCompatTextView carbohydrates, AppCompatTextView carbohydratesTitle, FrameLayout cardView,
      TextView catalogContent, TextView catalogDescription, AppCompatImageView catalogPhoto,
      ConstraintLayout catalogPhotoLayout, Group catalogScoreGroup,
      AppCompatTextView catalogScoreStar, AppCompatTextView catalogScoreTitle,
      TextView catalogTitle, InternetErrorBinding componentConnectionError,
      ExcludeIngredientsBinding componentExcludeIngredients, TextView discountSticker,
      Group dishIngredients, AppCompatTextView fats, AppCompatTextView fatsTitle,
      AppCompatTextView goodPercent, LinearProgressIndicator goodRateProgressIndicator,
      CatalogCartCounterBinding itemCartBtnLayout, Group itemModifierComplementGroup,
      RecyclerView itemModifierComplementLayout, TextView itemModifierComplementLayoutTitle,
      MySegmentedGroup itemModifierLayout, AppCompatTextView itemWeight,
      AppCompatTextView mediumPercent, LinearProgressIndicator mediumRateProgressIndicator,
      ConstraintLayout nutrientsLayout, MaterialCardView photoCard, AppCompatTextView proteins,
      AppCompatTextView proteinsTitle, MaterialCardView rateCard, RecyclerView rvSetConsist,
      NestedScrollView scrollView, ShimmerRootBinding shimmer, TextView textSelectVariant,
      FrameLayout toCartLayout, TextView tvSetConsistTitle) {
    this.rootView = rootView;
    this.badPercent = badPercent;
    this.badRateProgressIndicator = badRateProgressIndicator;
    this.bottomSheet = bottomSheet;
    this.buttonGuideline = buttonGuideline;
    this.calories = calories;
    this.caloriesTitle = caloriesTitle;
    this.carbohydrates = carbohydrates;
    this.carbohydratesTitle = carbohydratesTitle;
    this.cardView = cardView;
    this.catalogContent = catalogContent;
    this.catalogDescription = catalogDescription;
    this.catalogPhoto = catalogPhoto;
    this.catalogPhotoLayout = catalogPhotoLayout;
    this.catalogScoreGroup = catalogScoreGroup;
    this.catalogScoreStar = catalogScoreStar;
    this.catalogScoreTitle = catalogScoreTitle;
    this.catalogTitle = catalogTitle;
    this.componentConnectionError = componentConnectionError;
    this.componentExcludeIngredients = componentExcludeIngredients;
    this.discountSticker = discountSticker;
    this.dishIngredients = dishIngredients;
    this.fats = fats;
    this.fatsTitle = fatsTitle;
    this.goodPercent = goodPercent;
    this.goodRateProgressIndicator = goodRateProgressIndicator;
    this.itemCartBtnLayout = itemCartBtnLayout;
    this.itemModifierComplementGroup = itemModifierComplementGroup;
    this.itemModifierComplementLayout = itemModifierComplementLayout;
    this.itemModifierComplementLayoutTitle = itemModifierComplementLayoutTitle;
    this.itemModifierLayout = itemModifierLayout;
    this.itemWeight = itemWeight;
    this.mediumPercent = mediumPercent;
    this.mediumRateProgressIndicator = mediumRateProgressIndicator;
    this.nutrientsLayout = nutrientsLayout;
    this.photoCard = photoCard;
    this.proteins = proteins;
    this.proteinsTitle = proteinsTitle;
    this.rateCard = rateCard;
    this.rvSetConsist = rvSetConsist;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.textSelectVariant = textSelectVariant;
    this.toCartLayout = toCartLayout;
    this.tvSetConsistTitle = tvSetConsistTitle;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout passed to bind, which callers can attach or
   * use as the content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById, which searches
   * the root's children and their descendants rather than the root itself. The order of checks
   * decides which id is reported when several are missing: if neither calories nor fats exists,
   * the message names calories, because that lookup comes first and breaks out before fats is
   * tried. A root that is not a FrameLayout fails with ClassCastException at the cast below,
   * before most lookups run.
   */
  @NonNull
  public static DishDetailBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, after a break, it still holds the id whose lookup
    // returned null; the code after the block depends on this to build its message.
    int id;
    // The labeled block acts as a single early exit: every failed lookup runs break, skipping the
    // rest of the lookups and the return, and control resumes at the error code after the block.
    missingId: {
      id = R.id.badPercent;
      AppCompatTextView badPercent = ViewBindings.findChildViewById(rootView, id);
      if (badPercent == null) {
        break missingId;
      }

      // Each lookup uses the same three steps: set id, find the view by it, and break out if the
      // result is null. The type on the left comes only from the generic return of
      // findChildViewById, so a view with the right id but another class fails with
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.badRateProgressIndicator;
      LinearProgressIndicator badRateProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badRateProgressIndicator == null) {
        break missingId;
      }

      // This cast happens before buttonGuideline and the later lookups, so a root of the wrong
      // type throws at this point even if those views are also missing.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.buttonGuideline;
      Barrier buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.calories;
      AppCompatTextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_title;
      AppCompatTextView caloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTitle == null) {
        break missingId;
      }

      id = R.id.carbohydrates;
      AppCompatTextView carbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrates == null) {
        break missingId;
      }

      id = R.id.carbohydrates_title;
      AppCompatTextView carbohydratesTitle = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesTitle == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.catalogContent;
      TextView catalogContent = ViewBindings.findChildViewById(rootView, id);
      if (catalogContent == null) {
        break missingId;
      }

      id = R.id.catalogDescription;
      TextView catalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (catalogDescription == null) {
        break missingId;
      }

      id = R.id.catalogPhoto;
      AppCompatImageView catalogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (catalogPhoto == null) {
        break missingId;
      }

      id = R.id.catalog_photo_layout;
      ConstraintLayout catalogPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogPhotoLayout == null) {
        break missingId;
      }

      id = R.id.catalogScoreGroup;
      Group catalogScoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (catalogScoreGroup == null) {
        break missingId;
      }

      id = R.id.catalogScoreStar;
      AppCompatTextView catalogScoreStar = ViewBindings.findChildViewById(rootView, id);
      if (catalogScoreStar == null) {
        break missingId;
      }

      id = R.id.catalogScoreTitle;
      AppCompatTextView catalogScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogScoreTitle == null) {
        break missingId;
      }

      id = R.id.catalogTitle;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      // Found as a plain View because only its id is checked here; its typed children are resolved
      // by the nested binding in the next step.
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view; any
      // exception it throws propagates out of this method, since it lies outside the missing-id
      // handling.
      InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

      id = R.id.component_exclude_ingredients;
      View componentExcludeIngredients = ViewBindings.findChildViewById(rootView, id);
      if (componentExcludeIngredients == null) {
        break missingId;
      }
      // Same pattern as the connection-error include: check for null first, then build the nested
      // binding from the found view.
      ExcludeIngredientsBinding binding_componentExcludeIngredients = ExcludeIngredientsBinding.bind(componentExcludeIngredients);

      id = R.id.discount_sticker;
      TextView discountSticker = ViewBindings.findChildViewById(rootView, id);
      if (discountSticker == null) {
        break missingId;
      }

      id = R.id.dish_ingredients;
      Group dishIngredients = ViewBindings.findChildViewById(rootView, id);
      if (dishIngredients == null) {
        break missingId;
      }

      id = R.id.fats;
      AppCompatTextView fats = ViewBindings.findChildViewById(rootView, id);
      if (fats == null) {
        break missingId;
      }

      id = R.id.fats_title;
      AppCompatTextView fatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fatsTitle == null) {
        break missingId;
      }

      id = R.id.goodPercent;
      AppCompatTextView goodPercent = ViewBindings.findChildViewById(rootView, id);
      if (goodPercent == null) {
        break missingId;
      }

      id = R.id.goodRateProgressIndicator;
      LinearProgressIndicator goodRateProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (goodRateProgressIndicator == null) {
        break missingId;
      }

      id = R.id.itemCartBtnLayout;
      View itemCartBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCartBtnLayout == null) {
        break missingId;
      }
      // The cart counter include is wrapped the same way, and the constructor receives the binding
      // object, not the raw view.
      CatalogCartCounterBinding binding_itemCartBtnLayout = CatalogCartCounterBinding.bind(itemCartBtnLayout);

      id = R.id.itemModifierComplementGroup;
      Group itemModifierComplementGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemModifierComplementGroup == null) {
        break missingId;
      }

      id = R.id.itemModifierComplementLayout;
      RecyclerView itemModifierComplementLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemModifierComplementLayout == null) {
        break missingId;
      }

      id = R.id.itemModifierComplementLayoutTitle;
      TextView itemModifierComplementLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemModifierComplementLayoutTitle == null) {
        break missingId;
      }

      id = R.id.itemModifierLayout;
      MySegmentedGroup itemModifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemModifierLayout == null) {
        break missingId;
      }

      id = R.id.itemWeight;
      AppCompatTextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.mediumPercent;
      AppCompatTextView mediumPercent = ViewBindings.findChildViewById(rootView, id);
      if (mediumPercent == null) {
        break missingId;
      }

      id = R.id.mediumRateProgressIndicator;
      LinearProgressIndicator mediumRateProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediumRateProgressIndicator == null) {
        break missingId;
      }

      id = R.id.nutrientsLayout;
      ConstraintLayout nutrientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsLayout == null) {
        break missingId;
      }

      id = R.id.photoCard;
      MaterialCardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.proteins;
      AppCompatTextView proteins = ViewBindings.findChildViewById(rootView, id);
      if (proteins == null) {
        break missingId;
      }

      id = R.id.proteins_title;
      AppCompatTextView proteinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (proteinsTitle == null) {
        break missingId;
      }

      id = R.id.rateCard;
      MaterialCardView rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      // Two RecyclerViews are bound here and above; this method only finds them, so setting their
      // adapters and layout managers is left to the caller.
      id = R.id.rv_set_consist;
      RecyclerView rvSetConsist = ViewBindings.findChildViewById(rootView, id);
      if (rvSetConsist == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last of the four included layouts; its binding goes into the shimmer field, and the
      // raw view is not stored anywhere.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerRootBinding binding_shimmer = ShimmerRootBinding.bind(shimmer);

      id = R.id.text_select_variant;
      TextView textSelectVariant = ViewBindings.findChildViewById(rootView, id);
      if (textSelectVariant == null) {
        break missingId;
      }

      id = R.id.toCartLayout;
      FrameLayout toCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCartLayout == null) {
        break missingId;
      }

      // Last lookup in the chain; getting past it means every required view was found, and only
      // then is the constructor reached.
      id = R.id.tv_set_consist_title;
      TextView tvSetConsistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetConsistTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time here; this always succeeds, because the same
      // cast already passed when bottomSheet was set.
      return new DishDetailBinding((FrameLayout) rootView, badPercent, badRateProgressIndicator,
          bottomSheet, buttonGuideline, calories, caloriesTitle, carbohydrates, carbohydratesTitle,
          cardView, catalogContent, catalogDescription, catalogPhoto, catalogPhotoLayout,
          catalogScoreGroup, catalogScoreStar, catalogScoreTitle, catalogTitle,
          binding_componentConnectionError, binding_componentExcludeIngredients, discountSticker,
          dishIngredients, fats, fatsTitle, goodPercent, goodRateProgressIndicator,
          binding_itemCartBtnLayout, itemModifierComplementGroup, itemModifierComplementLayout,
          itemModifierComplementLayoutTitle, itemModifierLayout, itemWeight, mediumPercent,
          mediumRateProgressIndicator, nutrientsLayout, photoCard, proteins, proteinsTitle,
          rateCard, rvSetConsist, scrollView, binding_shimmer, textSelectVariant, toCartLayout,
          tvSetConsistTitle);
    }
    // Reached only through a break, so id names the first required view that was not found.
    // getResourceName turns it into the readable package:type/entry form for the message, and it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers do not have to
    // declare or catch it. A layout that lacks a required view fails the first time bind runs,
    // with the view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
