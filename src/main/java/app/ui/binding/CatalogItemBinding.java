/*
 * Binds a ConstraintLayout-rooted view tree to typed fields for a barrier, two price texts, a
 * counter container, three buttons and a progress bar. bind looks up all eight ids under the root
 * in a fixed order, and any that is not found aborts the binding with a NullPointerException
 * naming it. Only after every lookup succeeds does it call the private constructor, which stores
 * the views under field names that differ from its parameter names. Instances are therefore always
 * fully populated, and getRoot hands back the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.velrovio.sdk.R;

public final class CatalogItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final TextView catalogPrice;

  public final LinearLayout catalogCounterLayout;

  public final MaterialButton catalogPriceBtn;

  public final ImageView catalogRemoveBtn;

  public final ImageView catalogAddBtn;

  public final TextView catalogOldPrice;

  public final ProgressBar catalogProgress;

  /**
   * Arguments map by position onto fields with other names (calculatePrice to catalogPrice,
   * catalogCartDecBtn to catalogRemoveBtn, catalogCartIncBtn to catalogAddBtn), so swapping the
   * two ImageView arguments would silently swap the remove and add button fields.
   */
  private CatalogItemBinding(ConstraintLayout rootView, Barrier barrier,
      TextView calculatePrice, LinearLayout calculatePriceLayout,
      MaterialButton catalogCartAddBtn, ImageView catalogCartDecBtn,
      ImageView catalogCartIncBtn, TextView catalogOldPrice,
      ProgressBar progress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.catalogPrice = calculatePrice;
    this.catalogCounterLayout = calculatePriceLayout;
    this.catalogPriceBtn = catalogCartAddBtn;
    this.catalogRemoveBtn = catalogCartDecBtn;
    this.catalogAddBtn = catalogCartIncBtn;
    this.catalogOldPrice = catalogOldPrice;
    this.catalogProgress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CatalogItemBinding bind(View rootView) {
    int id;
    // A null lookup breaks to the code after this block, where id still holds the id that failed
    // and is turned into the error message.
    missingId: {
      // Only the barrier id comes from the imported R class, and every later id is read from the
      // fully qualified R class. Both classes must therefore define these ids for this file to
      // compile.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.calculate_price;
      TextView calculatePrice = ViewBindings.findChildViewById(rootView, id);
      if (calculatePrice == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.calculatePriceLayout;
      LinearLayout calculatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatePriceLayout == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.catalogCartAddBtn;
      MaterialButton catalogCartAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartAddBtn == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.catalogCartDecBtn;
      ImageView catalogCartDecBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartDecBtn == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.catalogCartIncBtn;
      ImageView catalogCartIncBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogCartIncBtn == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.catalog_old_price;
      TextView catalogOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (catalogOldPrice == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException even after all eight lookups succeed.
      return new CatalogItemBinding((ConstraintLayout) rootView, barrier, calculatePrice,
          calculatePriceLayout, catalogCartAddBtn, catalogCartDecBtn, catalogCartIncBtn,
          catalogOldPrice, progress);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    // An id unknown to the root's resources would instead raise Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
