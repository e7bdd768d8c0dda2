/*
 * Collects the views of a registration form rooted in a RelativeLayout: a fragment container, a
 * nested loading view, a LinearLayout container, four text inputs each paired with an input
 * layout, a text view, a submit button and a toolbar. bind resolves every ID in a fixed order,
 * wraps the loading view with LoadingViewBinding, and either returns a complete binding or throws
 * for the first ID it could not find. There is no inflate method here, so callers must pass a view
 * already inflated from the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashTextInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container view is held; this binding does not add or read any fragment in it.
   */
  @NonNull
  public final FragmentContainerView contentView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * The edit-text fields hold the editable text, while each matching input-layout field is its
   * separate wrapper view; both are bound on their own.
   */
  @NonNull
  public final TextInputEditText regBirthdayInput;

  @NonNull
  public final GoulashTextInputLayout regBirthdayInputLayout;

  @NonNull
  public final TextInputEditText regEmailInput;

  @NonNull
  public final GoulashTextInputLayout regEmailInputLayout;

  @NonNull
  public final TextInputEditText regNameInput;

  @NonNull
  public final GoulashTextInputLayout regNameInputLayout;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  @NonNull
  public final TextInputEditText regPhoneInput;

  @NonNull
  public final GoulashTextInputLayout regPhoneInputLayout;

  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final GoulashToolbar toolbar;

  private RegistrationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView contentView, @NonNull LoadingViewBinding loadingView,
      @NonNull LinearLayout parentContainer, @NonNull TextInputEditText regBirthdayInput,
      @NonNull GoulashTextInputLayout regBirthdayInputLayout,
      @NonNull TextInputEditText regEmailInput, @NonNull GoulashTextInputLayout regEmailInputLayout,
      @NonNull TextInputEditText regNameInput, @NonNull GoulashTextInputLayout regNameInputLayout,
      @NonNull AppCompatTextView regPersonalCheckText, @NonNull TextInputEditText regPhoneInput,
      @NonNull GoulashTextInputLayout regPhoneInputLayout, @NonNull GoulashButton submit,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.parentContainer = parentContainer;
    this.regBirthdayInput = regBirthdayInput;
    this.regBirthdayInputLayout = regBirthdayInputLayout;
    this.regEmailInput = regEmailInput;
    this.regEmailInputLayout = regEmailInputLayout;
    this.regNameInput = regNameInput;
    this.regNameInputLayout = regNameInputLayout;
    this.regPersonalCheckText = regPersonalCheckText;
    this.regPhoneInput = regPhoneInput;
    this.regPhoneInputLayout = regPhoneInputLayout;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FragmentContainerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View and passed to LoadingViewBinding.bind, so this binding stores the
      // nested binding object and reaches the loading view's children through it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.reg_birthday_input;
      // Each text input and its layout are looked up by their own IDs with no check that one sits
      // inside the other, so a layout change that moves an input out of its wrapper still binds.
      TextInputEditText regBirthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInput == null) {
        break missingId;
      }

      id = R.id.reg_birthday_input_layout;
      GoulashTextInputLayout regBirthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_email_input;
      TextInputEditText regEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInput == null) {
        break missingId;
      }

      id = R.id.reg_email_input_layout;
      GoulashTextInputLayout regEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_name_input;
      TextInputEditText regNameInput = ViewBindings.findChildViewById(rootView, id);
      if (regNameInput == null) {
        break missingId;
      }

      id = R.id.reg_name_input_layout;
      GoulashTextInputLayout regNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regNameInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.reg_phone_input;
      TextInputEditText regPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneInput == null) {
        break missingId;
      }

      id = R.id.reg_phone_input_layout;
      GoulashTextInputLayout regPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneInputLayout == null) {
        break missingId;
      }

      // A view with this ID that is not of the expected button class passes the null check and
      // fails with ClassCastException at this assignment, since the generic result is cast to the
      // local's type.
      id = R.id.submit;
      GoulashButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the RelativeLayout cast on rootView is
      // the last check and throws ClassCastException for any other root type.
      return new RegistrationFormBinding((RelativeLayout) rootView, contentView, binding_loadingView,
          parentContainer, regBirthdayInput, regBirthdayInputLayout, regEmailInput,
          regEmailInputLayout, regNameInput, regNameInputLayout, regPersonalCheckText, regPhoneInput,
          regPhoneInputLayout, submit, toolbar);
    }
    // The message uses the resource name of whichever ID was last written to id; for example a
    // missing toolbar yields a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
