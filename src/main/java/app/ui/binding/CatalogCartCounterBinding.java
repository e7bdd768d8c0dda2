/*
 * Binds an already inflated layout with a FrameLayout root to five typed children: an
 * AppCompatTextView, a LinearLayoutCompat, two ImageViews and a ProgressBar. bind is the only way
 * to create an instance. It searches for the children in declaration order and fails on the first
 * absent id, so a built instance holds five non-null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class CatalogCartCounterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView calculatePrice;

  @NonNull
  public final LinearLayoutCompat calculatePriceLayout;

  @NonNull
  public final ImageView catalogCartDecBtn;

  @NonNull
  public final ImageView catalogCartIncBtn;

  @NonNull
  public final ProgressBar progress;

  private CatalogCartCounterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView calculatePrice,
      @NonNull LinearLayoutCompat calculatePriceLayout, @NonNull ImageView catalogCartDecBtn,
      @NonNull ImageView catalogCartIncBtn, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.calculatePrice = calculatePrice;
    this.calculatePriceLayout = calculatePriceLayout;
    this.catalogCartDecBtn = catalogCartDecBtn;
    this.catalogCartIncBtn = catalogCartIncBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogCartCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calculate_price;
      AppCompatTextView calculatePrice = ViewBindings.findChildViewById(rootView, id);
      if (calculatePrice == null) {
        break missingId;
      }

      id = R.id.calculatePriceLayout;
      LinearLayoutCompat calculatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatePriceLayout == null) {
        break missingId;
      }

      id = R.id.catalogCartDecBtn;
      ImageView catalogCartDecBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartDecBtn == null) {
        break missingId;
      }

      id = R.id.catalogCartIncBtn;
      ImageView catalogCartIncBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartIncBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five children are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-id message.
      return new CatalogCartCounterBinding((FrameLayout) rootView, calculatePrice,
          calculatePriceLayout, catalogCartDecBtn, catalogCartIncBtn, progress);
    }
    // If catalogCartIncBtn and progress are both absent, the break at the fourth check leaves id
    // at R.id.catalogCartIncBtn, so only that name appears; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
