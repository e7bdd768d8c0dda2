/*
 * Binds a LinearLayout root that holds one RecyclerView, found by its id. It throws when that list
 * is absent, so callers always get a non-null list. A root of any other type fails at the cast
 * with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class ExcludeIngredientsBinding implements ViewBinding {
   public final RecyclerView excludeIngredientsList;
   private final LinearLayout rootView;

   private ExcludeIngredientsBinding(LinearLayout rootView,
           RecyclerView excludeIngredientsList) {
      this.rootView = rootView;
      this.excludeIngredientsList = excludeIngredientsList;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ExcludeIngredientsBinding bind(@NonNull View rootView) {
      int id = R.id.rv_exclude_ingredients;
      RecyclerView excludeIngredientsList = ViewBindings.findChildViewById(rootView, id);
      if (excludeIngredientsList == null) {
         // The exception names the resource in the package:type/entry form from getResourceName,
         // rather than giving the raw integer id.
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new ExcludeIngredientsBinding((LinearLayout)rootView, excludeIngredientsList);
      }
   }
}
