/*
 * Wraps a price and quantity control laid out in a ConstraintLayout, exposing a barrier, two
 * texts, a button, two image buttons and a progress bar. bind looks each one up under the root,
 * stops at the first that is absent and reports it by resource name. Otherwise it builds the
 * object through the private constructor. The public field names differ from the ids the views
 * were found by, and the constructor's assignments give the mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class CalculatePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the TextView found by calculate_price; countContainer below likewise holds the layout
   * found by calculatePriceLayout.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout countContainer;

  /**
   * Holds the MaterialButton found by catalogCartAddBtn, so it is a button and not a plain text
   * view.
   */
  @NonNull
  public final MaterialButton priceText;

  /**
   * Holds the image found by catalogCartDecBtn; addButton below holds the one found by
   * catalogCartIncBtn.
   */
  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView catalogOldPrice;

  /**
   * Holds the ProgressBar found by the progress id.
   */
  @NonNull
  public final ProgressBar selectedBadge;

  /**
   * Parameters keep the id-based names and each is stored under a differently named field, so a
   * caller must go by this mapping and not by the id when choosing a field.
   */
  private CalculatePriceBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView calculatePrice, @NonNull LinearLayout calculatePriceLayout,
      @NonNull MaterialButton catalogCartAddBtn, @NonNull ImageView catalogCartDecBtn,
      @NonNull ImageView catalogCartIncBtn, @NonNull TextView catalogOldPrice,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.countText = calculatePrice;
    this.countContainer = calculatePriceLayout;
    this.priceText = catalogCartAddBtn;
    this.removeButton = catalogCartDecBtn;
    this.addButton = catalogCartIncBtn;
    this.catalogOldPrice = catalogOldPrice;
    this.selectedBadge = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatePriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The barrier's id comes from the ru.velrovio.sdk R class, while every other id here comes
      // from the app's R. The layout must use that constant for the lookup to find it.
      id = ru.velrovio.sdk.R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.calculate_price;
      TextView calculatePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calculatePrice == null) {
        break missingId;
      }

      id = R.id.calculatePriceLayout;
      LinearLayout calculatePriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (calculatePriceLayout == null) {
        break missingId;
      }

      id = R.id.catalogCartAddBtn;
      MaterialButton catalogCartAddBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (catalogCartAddBtn == null) {
        break missingId;
      }

      id = R.id.catalogCartDecBtn;
      ImageView catalogCartDecBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catalogCartDecBtn == null) {
        break missingId;
      }

      id = R.id.catalogCartIncBtn;
      ImageView catalogCartIncBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catalogCartIncBtn == null) {
        break missingId;
      }

      id = R.id.catalog_old_price;
      TextView catalogOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catalogOldPrice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new CalculatePriceBinding((ConstraintLayout) rootView, barrier, calculatePrice,
          calculatePriceLayout, catalogCartAddBtn, catalogCartDecBtn, catalogCartIncBtn,
          catalogOldPrice, progress);
    }
    // Reached only through a break, so id is the first constant whose lookup returned null; a root
    // lacking the barrier is reported before any app id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
