/*
 * Binds a list row for an order. inflate creates the list_item_order layout, optionally attaches
 * it and calls bind. bind finds the delivery date, number, price, info layout, rating button,
 * rating bar and its card under the root. The root LinearLayout itself fills both rootView and
 * orderLayout. A missing id stops the chain with a NullPointerException naming that id, so every
 * field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.goulash.pushkasushi.R;

public final class OrderItemBinding implements ViewBinding {
   public final ConstraintLayout orderInfoLayout;
   /**
    * orderLayout is the same object as the root returned by getRoot, not a separate child.
    */
   public final LinearLayout orderLayout;
   public final AppCompatTextView orderNumber;
   public final AppCompatTextView deliveryDate;
   public final AppCompatTextView price;
   public final MaterialButton rating;
   public final AppCompatRatingBar scoreRating;
   public final RelativeLayout scoreRatingCard;
   private final LinearLayout rootView;

   /**
    * The three AppCompatTextView parameters come first, in the order date, number, price. Swapping
    * them in the call in bind would still compile, so the two orders must match.
    */
   private OrderItemBinding(LinearLayout rootView,  AppCompatTextView deliveryDate,  AppCompatTextView orderNumber,  AppCompatTextView price,
                            ConstraintLayout orderInfoLayout,  LinearLayout orderLayout,
                            MaterialButton rating,  AppCompatRatingBar scoreRating,
                            RelativeLayout scoreRatingCard) {
      this.rootView = rootView;
      this.deliveryDate = deliveryDate;
      this.orderNumber = orderNumber;
      this.price = price;
      this.orderInfoLayout = orderInfoLayout;
      this.orderLayout = orderLayout;
      this.rating = rating;
      this.scoreRating = scoreRating;
      this.scoreRatingCard = scoreRatingCard;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OrderItemBinding bind(@NonNull View rootView) {
      int id = R.id.item_order_delivery_date;
      AppCompatTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate != null) {
         id = R.id.item_order_number;
         AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
         if (orderNumber != null) {
            id = R.id.item_order_price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price != null) {
               id = R.id.order_info_layout;
               ConstraintLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
               if (orderInfoLayout != null) {
                  // The root is cast here, between the fourth and fifth lookups. A root that is
                  // not a LinearLayout, with all four earlier views present, fails with
                  // ClassCastException even if later views are missing.
                  LinearLayout orderLayout = (LinearLayout)rootView;
                  id = R.id.rating;
                  MaterialButton rating = ViewBindings.findChildViewById(rootView, id);
                  if (rating != null) {
                     id = R.id.score_order_rating;
                     AppCompatRatingBar scoreRating = ViewBindings.findChildViewById(rootView, id);
                     if (scoreRating != null) {
                        id = R.id.score_order_rating_card;
                        RelativeLayout scoreRatingCard = ViewBindings.findChildViewById(rootView, id);
                        if (scoreRatingCard != null) {
                           return new OrderItemBinding(
                                   orderLayout, deliveryDate, orderNumber, price, orderInfoLayout, orderLayout,
                                   rating, scoreRating, scoreRatingCard
                           );
                        }
                     }
                  }
               }
            }
         }
      }

      // id names the first absent view. For a row without score_order_rating_card, all earlier
      // lookups pass and the message names that card.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and then adding the row explicitly means bind always gets the
      // new row root. Inflating with attach true would instead return the parent.
      View root = inflater.inflate(R.layout.list_item_order, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
