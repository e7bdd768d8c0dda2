/*
 * Binds a rating prompt bottom sheet. Its ConstraintLayout root shows a catalog photo in a card, a
 * date, an order number, a title and a button that leads to rating. bind resolves the children in
 * order, reuses the root as the bottom sheet field and builds the holder, or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class RatingOrderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView catalogPhoto;

  @NonNull
  public final MaterialCardView catalogPhotoCard;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView orderNumber;

  /**
   * The same object as the root view, exposed under its own name and type.
   */
  @NonNull
  public final ConstraintLayout ratingOrderBottomSheet;

  @NonNull
  public final TextView title;

  @NonNull
  public final GoulashButton toRatingButton;

  private RatingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView catalogPhoto, @NonNull MaterialCardView catalogPhotoCard,
      @NonNull TextView date, @NonNull TextView orderNumber,
      @NonNull ConstraintLayout ratingOrderBottomSheet, @NonNull TextView title,
      @NonNull GoulashButton toRatingButton) {
    this.rootView = rootView;
    this.catalogPhoto = catalogPhoto;
    this.catalogPhotoCard = catalogPhotoCard;
    this.date = date;
    this.orderNumber = orderNumber;
    this.ratingOrderBottomSheet = ratingOrderBottomSheet;
    this.title = title;
    this.toRatingButton = toRatingButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Six ids are looked up, and the bottom sheet field needs none, so a failure can only name one
    // of those six.
    missingId: {
      id = R.id.catalogPhoto;
      // The photo and its card are two separate required views, each cast to its own type.
      AppCompatImageView catalogPhoto = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (catalogPhoto == null) {
        break missingId;
      }

      id = R.id.catalogPhotoCard;
      MaterialCardView catalogPhotoCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (catalogPhotoCard == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The root view itself is the bottom sheet.
      ConstraintLayout ratingOrderBottomSheet = (ConstraintLayout) rootView;

      // Unlike the other ids here, this one is taken from the ru.velrovio.sdk R class.
      id = ru.velrovio.sdk.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toRatingButton;
      GoulashButton toRatingButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toRatingButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ratingOrderBottomSheet, both cast
      // to ConstraintLayout.
      return new RatingOrderBinding((ConstraintLayout) rootView, catalogPhoto, catalogPhotoCard,
          date, orderNumber, ratingOrderBottomSheet, title, toRatingButton);
    }
    // If order_number is absent, id still holds R.id.order_number, because the break happens
    // before the root is reused and before the title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
