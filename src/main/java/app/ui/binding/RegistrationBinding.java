/*
 * Gives typed access to a RelativeLayout-rooted form layout made of text inputs with their
 * TextInputLayouts, check boxes, buttons, a toolbar, a fragment container, a constraint Group and
 * two included layouts. The static bind method searches the root's descendants once per id in a
 * fixed order. It wraps the loading and shimmer includes in their own bindings and passes
 * everything to the private constructor. The first id with no view stops the search and is thrown
 * as a NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class RegistrationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to RelativeLayout only at the final
   * construction step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayPromotion;

  /**
   * A FragmentContainerView, so fragments can be placed into it by its id; this binding only keeps
   * the reference.
   */
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final GoulashCheckBox emailCheck;

  /**
   * A ConstraintLayout Group does not hold children. It refers to other views by id, so changing
   * its visibility changes those views together.
   */
  @NonNull
  public final Group group;

  /**
   * A nested binding over the include found under R.id.loading_view, not the view itself.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashButton logout;

  @NonNull
  public final TextInputEditText profilePhoneNumberInput;

  @NonNull
  public final TextInputEditText regBirthdayInput;

  @NonNull
  public final TextInputLayout regBirthdayInputLayout;

  @NonNull
  public final TextInputEditText regEmailInput;

  @NonNull
  public final TextInputLayout regEmailInputLayout;

  @NonNull
  public final TextInputEditText regGenderInput;

  @NonNull
  public final TextInputLayout regGenderInputLayout;

  @NonNull
  public final TextInputEditText regNameInput;

  @NonNull
  public final TextInputLayout regNameInputLayout;

  @NonNull
  public final LinearLayout regNumberNotFoundMessage;

  @NonNull
  public final TextInputLayout regPhoneInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding over the include found under R.id.shimmer; the include's inner views are
   * reached through it.
   */
  @NonNull
  public final ShimmerBinding shimmer;

  @NonNull
  public final GoulashCheckBox smsCheck;

  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView versionAndroid;

  @NonNull
  public final TextView versionApp;

  /**
   * Private, so instances come only from bind. Several neighbouring parameters share a type, so a
   * swapped argument in the call from bind would still compile and assign the wrong view.
   */
  private RegistrationBinding(@NonNull RelativeLayout rootView, @NonNull TextView birthdayPromotion,
      @NonNull FragmentContainerView content, @NonNull GoulashCheckBox emailCheck,
      @NonNull Group group, @NonNull LoadingViewBinding loadingView, @NonNull GoulashButton logout,
      @NonNull TextInputEditText profilePhoneNumberInput,
      @NonNull TextInputEditText regBirthdayInput,
      @NonNull TextInputLayout regBirthdayInputLayout,
      @NonNull TextInputEditText regEmailInput, @NonNull TextInputLayout regEmailInputLayout,
      @NonNull TextInputEditText regGenderInput, @NonNull TextInputLayout regGenderInputLayout,
      @NonNull TextInputEditText regNameInput, @NonNull TextInputLayout regNameInputLayout,
      @NonNull LinearLayout regNumberNotFoundMessage,
      @NonNull TextInputLayout regPhoneInputLayout, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerBinding shimmer, @NonNull GoulashCheckBox smsCheck,
      @NonNull GoulashButton submit, @NonNull GoulashToolbar toolbar,
      @NonNull TextView versionAndroid, @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.birthdayPromotion = birthdayPromotion;
    this.content = content;
    this.emailCheck = emailCheck;
    this.group = group;
    this.loadingView = loadingView;
    this.logout = logout;
    this.profilePhoneNumberInput = profilePhoneNumberInput;
    this.regBirthdayInput = regBirthdayInput;
    this.regBirthdayInputLayout = regBirthdayInputLayout;
    this.regEmailInput = regEmailInput;
    this.regEmailInputLayout = regEmailInputLayout;
    this.regGenderInput = regGenderInput;
    this.regGenderInputLayout = regGenderInputLayout;
    this.regNameInput = regNameInput;
    this.regNameInputLayout = regNameInputLayout;
    this.regNumberNotFoundMessage = regNumberNotFoundMessage;
    this.regPhoneInputLayout = regPhoneInputLayout;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.smsCheck = smsCheck;
    this.submit = submit;
    this.toolbar = toolbar;
    this.versionAndroid = versionAndroid;
    this.versionApp = versionApp;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The 24 ids are looked up in alphabetical order of their names. That order has no effect on the
   * result except for deciding which id is reported when more than one view is absent. The first
   * lookup that yields null ends the search with id still set to it.
   */
  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // break missingId skips the return, so the code after this block runs only when some lookup
    // failed.
    missingId: {
      id = R.id.birthday_promotion;
      TextView birthdayPromotion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (birthdayPromotion == null) {
        break missingId;
      }

      id = R.id.content;
      // The cast narrows each found view. A plain FrameLayout under R.id.content would throw
      // ClassCastException here rather than be reported as missing.
      FragmentContainerView content = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_check;
      GoulashCheckBox emailCheck = (GoulashCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailCheck == null) {
        break missingId;
      }

      id = R.id.group;
      // Group is a View subclass, so it is found like any other child even though it draws
      // nothing.
      Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built only after the null check, so LoadingViewBinding.bind never receives null.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.logout;
      GoulashButton logout = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.profile_phone_number_input;
      TextInputEditText profilePhoneNumberInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneNumberInput == null) {
        break missingId;
      }

      // Each text input has two ids, one for the edit text and one for its TextInputLayout, and
      // both must exist. A layout present without its edit text still fails, on the edit text's
      // id.
      id = R.id.reg_birthday_input;
      TextInputEditText regBirthdayInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInput == null) {
        break missingId;
      }

      id = R.id.reg_birthday_input_layout;
      TextInputLayout regBirthdayInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_email_input;
      TextInputEditText regEmailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regEmailInput == null) {
        break missingId;
      }

      id = R.id.reg_email_input_layout;
      TextInputLayout regEmailInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_gender_input;
      TextInputEditText regGenderInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regGenderInput == null) {
        break missingId;
      }

      id = R.id.reg_gender_input_layout;
      TextInputLayout regGenderInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regGenderInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_name_input;
      TextInputEditText regNameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regNameInput == null) {
        break missingId;
      }

      id = R.id.reg_name_input_layout;
      TextInputLayout regNameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regNameInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_number_not_found_message;
      LinearLayout regNumberNotFoundMessage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regNumberNotFoundMessage == null) {
        break missingId;
      }

      id = R.id.reg_phone_input_layout;
      TextInputLayout regPhoneInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regPhoneInputLayout == null) {
        break missingId;
      }

      // Unlike the scroll view id in the recycler screen binding, this one comes from the app's
      // own R class.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Like the loading include, the shimmer root is wrapped only after it was found.
      ShimmerBinding binding_shimmer = ShimmerBinding.bind(shimmer);

      id = R.id.sms_check;
      GoulashCheckBox smsCheck = (GoulashCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCheck == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_android;
      TextView versionAndroid = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionAndroid == null) {
        break missingId;
      }

      id = R.id.version_app;
      TextView versionApp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // All 24 lookups have succeeded by now, so every argument is non-null. The root is cast
      // last, so a root of another type throws ClassCastException only after every child was
      // found.
      return new RegistrationBinding((RelativeLayout) rootView, birthdayPromotion, content,
          emailCheck, group, binding_loadingView, logout, profilePhoneNumberInput, regBirthdayInput,
          regBirthdayInputLayout, regEmailInput, regEmailInputLayout, regGenderInput,
          regGenderInputLayout, regNameInput, regNameInputLayout, regNumberNotFoundMessage,
          regPhoneInputLayout, scrollView, binding_shimmer, smsCheck, submit, toolbar, versionAndroid,
          versionApp);
    }
    // getResourceName yields package:type/entry form, so an absent submit button gives a message
    // ending in :id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
