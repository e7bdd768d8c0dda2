/*
 * Binds a map marker bubble from a LinearLayout root by finding its arrow, main background,
 * subtitle, title and marker views in that order. The first missing id aborts with a
 * NullPointerException that names it, so a returned binding has all five views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class MapBubbleBinding implements ViewBinding {
   /**
    * bubbleMarker is declared first but is the constructor's last parameter and the last lookup in
    * bind. Two pairs of parameters share a type (two ImageViews and two TextViews), so a swapped
    * argument would still compile and bind the wrong view.
    */
   public final ImageView bubbleMarker;
   public final ImageView bubbleArrow;
   public final LinearLayout bubbleMain;
   public final TextView bubbleSubtitle;
   public final TextView bubbleTitle;
   private final LinearLayout rootView;

   private MapBubbleBinding(LinearLayout rootView, ImageView bubbleArrow, LinearLayout bubbleMain, TextView bubbleSubtitle, TextView bubbleTitle, ImageView bubbleMarker) {
      this.rootView = rootView;
      this.bubbleArrow = bubbleArrow;
      this.bubbleMain = bubbleMain;
      this.bubbleSubtitle = bubbleSubtitle;
      this.bubbleTitle = bubbleTitle;
      this.bubbleMarker = bubbleMarker;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MapBubbleBinding bind(@NonNull View rootView) {
      int id = R.id.bubble_bg_arrow;
      ImageView bubbleArrow = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (bubbleArrow != null) {
         id = R.id.bubble_bg_main;
         LinearLayout bubbleMain = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (bubbleMain != null) {
            id = R.id.bubble_map_subtitle;
            TextView bubbleSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (bubbleSubtitle != null) {
               id = R.id.bubble_map_title;
               TextView bubbleTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (bubbleTitle != null) {
                  id = R.id.bubble_marker;
                  ImageView bubbleMarker = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (bubbleMarker != null) {
                     // The root cast to LinearLayout runs only after every child lookup succeeds.
                     return new MapBubbleBinding((LinearLayout)rootView, bubbleArrow, bubbleMain, bubbleSubtitle, bubbleTitle, bubbleMarker);
                  }
               }
            }
         }
      }

      // id is the first lookup that returned null; for example, it is bubble_map_title when the
      // title is absent.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
