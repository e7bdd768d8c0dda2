/*
 * Binds the login screen from an already inflated FrameLayout root by checking sixteen ids in a
 * fixed order. Plain views are taken directly, while the connection error and loading includes are
 * found by their own ids and passed to nested bindings. The first absent id ends the chain, and
 * its resource name goes into a NullPointerException, so a returned LoginBinding has every field
 * set. LoadingViewBinding.bind requires the loading include's root to be a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class LoginBinding implements ViewBinding {
   /**
    * Each public field is final and assigned once by the private constructor. bind calls that
    * constructor only after all sixteen lookups succeed, so no field is null in a returned
    * binding.
    */
   public final LinearLayoutCompat animContainer;
   public final InternetErrorBinding connectionError;
   public final AppCompatImageView headerLogo;
   /**
    * loadingView is a nested binding, not a view. Its single FrameLayout is both its root and its
    * loadingView field.
    */
   public final LoadingViewBinding loadingView;
   public final TextInputEditText phoneInput;
   public final TextInputLayout phoneLayout;
   public final AppCompatTextView loginText;
   public final GoulashButton nextButton;
   public final GoulashCheckBox personalCheck;
   public final AppCompatTextView personalCheckText;
   public final LinearLayoutCompat rootLayout;
   public final RecyclerView loginTypesList;
   public final NestedScrollView scroll;
   public final AppCompatTextView sendConfirmationText;
   public final GoulashButton skipButton;
   /**
    * This field is filled from the toolbarTitle id, so when editing the layout, search by that id
    * rather than by the field name.
    */
   public final GoulashToolbar toolbar;
   private final FrameLayout rootView;

   /**
    * The parameter order matches the argument list in bind, not the order of the ids. Because the
    * constructor is private, bind is the only way to get an instance.
    */
   private LoginBinding(FrameLayout rootView,  LinearLayoutCompat animContainer,
                        InternetErrorBinding connectionError,
                        AppCompatImageView headerLogo, LoadingViewBinding loadingView,
                        TextInputEditText phoneInput,
                        TextInputLayout phoneLayout,  AppCompatTextView loginText,
                        GoulashButton nextButton,
                        GoulashCheckBox personalCheck,  AppCompatTextView personalCheckText,
                        LinearLayoutCompat rootLayout,  RecyclerView loginTypesList,
                        NestedScrollView scroll,
                        AppCompatTextView sendConfirmationText,
                        GoulashButton skipButton,
                        GoulashToolbar toolbar) {
      this.rootView = rootView;
      this.animContainer = animContainer;
      this.connectionError = connectionError;
      this.headerLogo = headerLogo;
      this.loadingView = loadingView;
      this.phoneInput = phoneInput;
      this.phoneLayout = phoneLayout;
      this.loginText = loginText;
      this.nextButton = nextButton;
      this.personalCheck = personalCheck;
      this.personalCheckText = personalCheckText;
      this.rootLayout = rootLayout;
      this.loginTypesList = loginTypesList;
      this.scroll = scroll;
      this.sendConfirmationText = sendConfirmationText;
      this.skipButton = skipButton;
      this.toolbar = toolbar;
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LoginBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so after a null result it names the view that was
      // missing.
      int id = R.id.anim_container;
      LinearLayoutCompat animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer != null) {
         id = R.id.component_connection_error;
         // Only the include's own id is required here. InternetErrorBinding.bind then
         // checks its inner views and may throw its own missing-view exception before the rest of
         // this layout is examined.
         View view = ViewBindings.findChildViewById(rootView, id);
         if (view != null) {
            InternetErrorBinding connectionError = InternetErrorBinding.bind(view);
            id = R.id.header_obterel;
            AppCompatImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo != null) {
               id = R.id.loadingView;
               // view is reused for the second include, since the first one was already passed to
               // InternetErrorBinding.bind.
               view = ViewBindings.findChildViewById(rootView, id);
               if (view != null) {
                  // LoadingViewBinding.bind casts this include root to FrameLayout. A loading view
                  // of another type fails here with ClassCastException, not with the missing-view
                  // message.
                  LoadingViewBinding loadingView = LoadingViewBinding.bind(view);
                  id = R.id.login_phone_input;
                  // The edit text and its TextInputLayout wrapper are looked up separately, so
                  // each must carry its own id in the layout.
                  TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                  if (phoneInput != null) {
                     id = R.id.login_phone_til;
                     TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                     if (phoneLayout != null) {
                        id = R.id.login_text_view;
                        AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
                        if (loginText != null) {
                           id = R.id.next;
                           GoulashButton nextButton = ViewBindings.findChildViewById(rootView, id);
                           if (nextButton != null) {
                              id = R.id.reg_personal_check;
                              GoulashCheckBox personalCheck = ViewBindings.findChildViewById(rootView, id);
                              if (personalCheck != null) {
                                 id = R.id.reg_personal_check_text;
                                 AppCompatTextView personalCheckText = ViewBindings.findChildViewById(rootView, id);
                                 if (personalCheckText != null) {
                                    // rootLayout is an inner LinearLayoutCompat found by id. It is
                                    // a separate object from the FrameLayout that getRoot returns.
                                    id = R.id.rootLayout;
                                    LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (rootLayout != null) {
                                       id = R.id.rv_login_types;
                                       RecyclerView loginTypesList = ViewBindings.findChildViewById(rootView, id);
                                       if (loginTypesList != null) {
                                          id = R.id.scroll;
                                          NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                          if (scroll != null) {
                                             id = R.id.send_confirmation_text_view;
                                             AppCompatTextView sendConfirmationText = ViewBindings.findChildViewById(rootView, id);
                                             if (sendConfirmationText != null) {
                                                id = R.id.skip_button;
                                                GoulashButton skipButton = ViewBindings.findChildViewById(rootView, id);
                                                if (skipButton != null) {
                                                   id = R.id.toolbarTitle;
                                                   GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                   if (toolbar != null) {
                                                      // The root cast happens only after all lookups
                                                      // succeed, so a wrong root type shows up as
                                                      // ClassCastException instead of a missing-view
                                                      // message.
                                                      FrameLayout root = (FrameLayout)rootView;
                                                      return new LoginBinding(
                                                              root, animContainer, connectionError, headerLogo, loadingView, phoneInput, phoneLayout,
                                                              loginText, nextButton, personalCheck, personalCheckText, rootLayout, loginTypesList,
                                                              scroll, sendConfirmationText, skipButton, toolbar
                                                      );
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This line is reached only when a lookup returned null, and id then holds that lookup. For
      // example, if the list is absent, the message ends with the resource name of rv_login_types.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
