/*
 * Wraps a dish score item. inflate creates the item layout, optionally adds it to a parent and
 * hands the root to bind. bind looks up the image, the image card, three score images and the
 * title under that root. It stops at the first view it cannot find and throws, so a returned
 * binding always has every field set. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.velrovio.sdk.R;

public final class DishScoreBinding implements ViewBinding {
   /**
    * All six view fields are final and set once by the private constructor. bind calls that
    * constructor only after every lookup returns non-null, so none of these fields is null.
    */
   public final AppCompatImageView image;
   public final MaterialCardView productImageCard;
   public final AppCompatImageView scoreBad;
   public final AppCompatImageView scoreGood;
   public final AppCompatImageView scoreNormal;
   public final TextView title;
   private final ConstraintLayout rootView;

   private DishScoreBinding(ConstraintLayout rootView, AppCompatImageView image, MaterialCardView productImageCard, AppCompatImageView scoreBad, AppCompatImageView scoreGood, AppCompatImageView scoreNormal, TextView title) {
      this.rootView = rootView;
      this.image = image;
      this.productImageCard = productImageCard;
      this.scoreBad = scoreBad;
      this.scoreGood = scoreGood;
      this.scoreNormal = scoreNormal;
      this.title = title;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DishScoreBinding bind(@NonNull View rootView) {
      // The image and title ids resolve through the imported ru.velrovio.sdk.R. The other ids and
      // the layout are written out against ru.goulash.pushkasushi.R, so changing the import
      // changes only these two lookups.
      int id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = ru.goulash.pushkasushi.R.id.productImageCard;
         MaterialCardView productImageCard = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
         if (productImageCard != null) {
            id = ru.goulash.pushkasushi.R.id.score_bad;
            AppCompatImageView scoreBad = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (scoreBad != null) {
               id = ru.goulash.pushkasushi.R.id.score_good;
               AppCompatImageView scoreGood = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
               if (scoreGood != null) {
                  id = ru.goulash.pushkasushi.R.id.score_normal;
                  AppCompatImageView scoreNormal = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                  if (scoreNormal != null) {
                     id = R.id.title;
                     TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (title != null) {
                        return new DishScoreBinding((ConstraintLayout)rootView, image, productImageCard, scoreBad, scoreGood, scoreNormal, title);
                     }
                  }
               }
            }
         }
      }

      // id still holds the lookup that failed, because each success overwrites it before the next
      // search. For example, if score_good is absent, the message names score_good and not the
      // views after it.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DishScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach false lets the inflater build layout params from parent without
      // adding the view. The addView below then attaches it only when asked, and a true flag needs
      // a non-null parent.
      View root = inflater.inflate(ru.goulash.pushkasushi.R.layout.item_dish_score, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
