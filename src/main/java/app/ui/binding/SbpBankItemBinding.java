/*
 * Binds a list item layout that shows an image and a bank title under a ConstraintLayout root.
 * inflate creates the view from item_sbp_bank and then delegates to bind, which resolves both
 * children or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.goulash.pushkasushi.R;

public final class SbpBankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView resultImage;

  @NonNull
  public final TextView titleBank;

  private SbpBankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView resultImage, @NonNull TextView titleBank) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.titleBank = titleBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when attachToParent is true. That case needs a non-null parent, or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static SbpBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sbp_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the exception is thrown with
    // the new view possibly already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static SbpBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resultImage;
      ShapeableImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.title_bank;
      TextView titleBank = ViewBindings.findChildViewById(rootView, id);
      if (titleBank == null) {
        break missingId;
      }

      return new SbpBankItemBinding((ConstraintLayout) rootView, resultImage, titleBank);
    }
    // id holds resultImage or title_bank, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
