/*
 * Binds a loading overlay whose root FrameLayout is itself the loading view. Both fields point to
 * one object, and no child lookup is needed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingViewBinding implements ViewBinding {
   public final FrameLayout loadingView;
   private final FrameLayout rootView;

   private LoadingViewBinding(FrameLayout rootView, FrameLayout loadingView) {
      this.rootView = rootView;
      this.loadingView = loadingView;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LoadingViewBinding bind(@NonNull View rootView) {
      // A null root is rejected with the message rootView, and a root that is not a FrameLayout
      // fails at the cast.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         FrameLayout loadingView = (FrameLayout)rootView;
         return new LoadingViewBinding(loadingView, loadingView);
      }
   }
}
