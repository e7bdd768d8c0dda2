/*
 * Binds the tips payment screen from a RelativeLayout root by looking up seven items in order: the
 * amount text, the appbar include, the bonuses layout, the loading include, the payment button,
 * the segmented payment type group and the tips input. The two includes are found by id and passed
 * to ToolbarBinding.bind and LoadingViewBinding.bind. These run mid-chain and can throw their own
 * exceptions before later ids are checked. Otherwise, the first absent id produces a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;

public final class PaymentTipsBinding implements ViewBinding {
   /**
    * appbar and loadingView are nested bindings, not views. loadingView wraps one FrameLayout that
    * is both its root and its loadingView field.
    */
   public final ToolbarBinding appbar;
   public final TextView amountTips;
   public final LinearLayout bonusesLayout;
   public final LoadingViewBinding loadingView;
   public final Button paymentButton;
   public final MySegmentedGroup paymentTypesGroup;
   public final EditText tipsInput;
   private final RelativeLayout rootView;

   private PaymentTipsBinding(RelativeLayout rootView, TextView amountTips, ToolbarBinding appbar, LinearLayout bonusesLayout, LoadingViewBinding loadingView, Button paymentButton, MySegmentedGroup paymentTypesGroup, EditText tipsInput) {
      this.rootView = rootView;
      this.amountTips = amountTips;
      this.appbar = appbar;
      this.bonusesLayout = bonusesLayout;
      this.loadingView = loadingView;
      this.paymentButton = paymentButton;
      this.paymentTypesGroup = paymentTypesGroup;
      this.tipsInput = tipsInput;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PaymentTipsBinding bind(@NonNull View rootView) {
      int id = R.id.amount_tips;
      TextView amountTips = ViewBindings.findChildViewById(rootView, id);
      if (amountTips != null) {
         id = R.id.appbar;
         // view is a plain View because only its id is checked here; the nested bind decides how
         // the inner views are typed.
         View view = ViewBindings.findChildViewById(rootView, id);
         if (view != null) {
            ToolbarBinding appbar = ToolbarBinding.bind(view);
            id = R.id.bonuses_will_be_gained_layout;
            LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusesLayout != null) {
               id = R.id.loading_view;
               view = ViewBindings.findChildViewById(rootView, id);
               if (view != null) {
                  // LoadingViewBinding.bind casts the include root to FrameLayout, so a root of
                  // another type fails here with ClassCastException.
                  LoadingViewBinding loadingView = LoadingViewBinding.bind(view);
                  id = R.id.payment_button;
                  Button paymentButton = ViewBindings.findChildViewById(rootView, id);
                  if (paymentButton != null) {
                     id = R.id.payment_types_group;
                     MySegmentedGroup paymentTypesGroup = ViewBindings.findChildViewById(rootView, id);
                     if (paymentTypesGroup != null) {
                        id = R.id.tips_input;
                        EditText tipsInput = ViewBindings.findChildViewById(rootView, id);
                        if (tipsInput != null) {
                           return new PaymentTipsBinding(
                                   (RelativeLayout)rootView, amountTips, appbar, bonusesLayout, loadingView,
                                   paymentButton, paymentTypesGroup, tipsInput
                           );
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the lookup that returned null; for example, it is payment_types_group when the
      // segmented group is absent.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
