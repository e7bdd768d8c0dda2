/*
 * Binds an image upload card. inflate creates the upload_image_view_holder layout and passes its
 * root to bind, which finds the cancel button, the content frame and the image inside it. The
 * MaterialCardView root is stored twice, as rootView and as card. The first missing child aborts
 * with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class UploadImageViewHolderBinding implements ViewBinding {
   public final ImageView cancelButton;
   public final FrameLayout contentLayout;
   public final ImageView imageView;

   /**
    * card is the same object that getRoot returns, not a child found by id.
    */
   public final MaterialCardView card;
   private final MaterialCardView rootView;

   private UploadImageViewHolderBinding(MaterialCardView rootView, ImageView cancelButton, FrameLayout contentLayout, ImageView imageView, MaterialCardView card) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.card = card;
   }

   public MaterialCardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static UploadImageViewHolderBinding bind(@NonNull View rootView) {
      int id = R.id.upload_image_view_holder_cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
         id = R.id.upload_image_view_holder_content;
         FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentLayout != null) {
            id = R.id.upload_image_view_holder_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
               // The cast follows the three lookups, so a root of another type fails with
               // ClassCastException only after all children are found.
               MaterialCardView card = (MaterialCardView)rootView;
               return new UploadImageViewHolderBinding(card, cancelButton, contentLayout, imageView, card);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static UploadImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and attach false, so the root stays unattached and gets no layout
      // params from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static UploadImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false here, so inflate returns the card itself. The addView below attaches it
      // when asked, and parent must then be non-null.
      View root = inflater.inflate(R.layout.upload_image_view_holder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
