/*
 * Wraps a layout whose root view is itself a PromoEventCard. There are no children to look up, and
 * both references point at that one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obterel.android.view.component.PromoEventCard;

public final class PromoEventCardBinding implements ViewBinding {
  @NonNull
  private final PromoEventCard rootView;

  @NonNull
  public final PromoEventCard promoEventCard;

  private PromoEventCardBinding(@NonNull PromoEventCard rootView,
      @NonNull PromoEventCard promoEventCard) {
    this.rootView = rootView;
    this.promoEventCard = promoEventCard;
  }

  @Override
  @NonNull
  public PromoEventCard getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEventCardBinding bind(@NonNull View rootView) {
    // This guard throws with the message rootView. A non-null view that is not a PromoEventCard
    // instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PromoEventCard promoEventCard = (PromoEventCard) rootView;

    return new PromoEventCardBinding((PromoEventCard) rootView, promoEventCard);
  }
}
