/*
 * Binds a payment method row from a ConstraintLayout root by finding its icon and then its radio
 * button. It throws a NullPointerException naming the first absent id, so both fields are set in
 * any returned binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class PaymentMethodBinding implements ViewBinding {
   public final AppCompatImageView paymentIcon;
   public final GoulashRadioButton radioButton;
   private final ConstraintLayout rootView;

   private PaymentMethodBinding(ConstraintLayout rootView, AppCompatImageView paymentIcon, GoulashRadioButton radioButton) {
      this.rootView = rootView;
      this.paymentIcon = paymentIcon;
      this.radioButton = radioButton;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PaymentMethodBinding bind(@NonNull View rootView) {
      int id = R.id.paymentIcon;
      AppCompatImageView paymentIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon != null) {
         id = R.id.radioButton;
         GoulashRadioButton radioButton = (GoulashRadioButton)ViewBindings.findChildViewById(rootView, id);
         if (radioButton != null) {
            // This cast checks the root type only after both children are found, and a different
            // root type throws ClassCastException.
            return new PaymentMethodBinding((ConstraintLayout)rootView, paymentIcon, radioButton);
         }
      }

      // If the icon is absent, id still equals paymentIcon and the radio button is never searched.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
