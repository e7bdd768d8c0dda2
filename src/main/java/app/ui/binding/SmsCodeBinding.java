/*
 * Binds an SMS code entry screen under a FrameLayout root. The screen has four code input fields,
 * each with its own TextInputLayout, prompt and error labels, a repeat button with a timer text, a
 * change-number button, header and call images, a scroll view, a constraint barrier and an
 * included loading view. bind resolves twenty-two children in a fixed order, wraps the loading
 * view in LoadingViewBinding and passes everything to the private constructor. The first missing
 * id ends the lookups and is reported in a NullPointerException. All references are final, so a
 * binding reflects the view tree as it was at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * A view binding; {@link #bind(View)} throws if a required view is missing.
 */
public final class SmsCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; it is not searched for by id.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * A ConstraintLayout helper that positions other views from the edges of the views it references
   * and draws nothing itself; it is kept so callers can reach it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton changeNumberButton;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  /**
   * The four edit texts and the four input layouts are separate lookups; nothing in this class
   * checks which layout wraps which edit text.
   */
  @NonNull
  public final TextInputEditText editCode1;

  @NonNull
  public final TextInputEditText editCode2;

  @NonNull
  public final TextInputEditText editCode3;

  @NonNull
  public final TextInputEditText editCode4;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ConstraintLayout imgCallContainer;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final TextView imgTitle;

  /**
   * Wrapped binding of the included loading layout, so its inner views are reached through this
   * field rather than through a raw view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final GoulashButton repeat;

  @NonNull
  public final TextView repeatTimer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView smsCodeBoldLabel;

  @NonNull
  public final AppCompatTextView smsCodeErrorLabel;

  @NonNull
  public final AppCompatTextView smsCodeLabel;

  /**
   * Has no numeric suffix but is looked up together with tilCode2 to tilCode4 as the first of the
   * four input layouts.
   */
  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilCode2;

  @NonNull
  public final TextInputLayout tilCode3;

  @NonNull
  public final TextInputLayout tilCode4;

  private SmsCodeBinding(@NonNull final FrameLayout root, @NonNull final Barrier barrier,
      @NonNull final GoulashButton changeNumberButton,
      @NonNull final LinearLayoutCompat codeLayout, @NonNull final TextInputEditText editCode1,
      @NonNull final TextInputEditText editCode2, @NonNull final TextInputEditText editCode3,
      @NonNull final TextInputEditText editCode4, @NonNull final ImageView imgCall,
      @NonNull final ConstraintLayout imgCallContainer,
      @NonNull final AppCompatImageView imgHeader, @NonNull final TextView imgTitle,
      @NonNull final LoadingViewBinding loadingView, @NonNull final GoulashButton repeat,
      @NonNull final TextView repeatTimer, @NonNull final NestedScrollView scrollView,
      @NonNull final AppCompatTextView smsCodeBoldLabel,
      @NonNull final AppCompatTextView smsCodeErrorLabel,
      @NonNull final AppCompatTextView smsCodeLabel, @NonNull final TextInputLayout tilCode,
      @NonNull final TextInputLayout tilCode2, @NonNull final TextInputLayout tilCode3,
      @NonNull final TextInputLayout tilCode4) {
    this.root = root;
    this.barrier = barrier;
    this.changeNumberButton = changeNumberButton;
    this.codeLayout = codeLayout;
    this.editCode1 = editCode1;
    this.editCode2 = editCode2;
    this.editCode3 = editCode3;
    this.editCode4 = editCode4;
    this.imgCall = imgCall;
    this.imgCallContainer = imgCallContainer;
    this.imgHeader = imgHeader;
    this.imgTitle = imgTitle;
    this.loadingView = loadingView;
    this.repeat = repeat;
    this.repeatTimer = repeatTimer;
    this.scrollView = scrollView;
    this.smsCodeBoldLabel = smsCodeBoldLabel;
    this.smsCodeErrorLabel = smsCodeErrorLabel;
    this.smsCodeLabel = smsCodeLabel;
    this.tilCode = tilCode;
    this.tilCode2 = tilCode2;
    this.tilCode3 = tilCode3;
    this.tilCode4 = tilCode4;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Only the barrier id comes from the imported R class; every other id is written against a fully
   * qualified R class. Anyone adding a view here must pick the R class that actually defines its
   * id.
   */
  @NonNull
  public static SmsCodeBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run top to bottom and each null breaks out with id left at the failed id. For
    // example, if editCode3 is absent, barrier through editCode2 succeed, the message names
    // editCode3, and nothing after it runs, including the loadingView bind.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.change_number_button;
      GoulashButton changeNumberButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.codeLayout;
      LinearLayoutCompat codeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.editCode1;
      TextInputEditText editCode1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode1 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.editCode2;
      TextInputEditText editCode2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode2 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.editCode3;
      TextInputEditText editCode3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode3 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.editCode4;
      TextInputEditText editCode4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editCode4 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.img_call;
      ImageView imgCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.img_call_container;
      ConstraintLayout imgCallContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgCallContainer == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.img_header;
      AppCompatImageView imgHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.img_title;
      TextView imgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included loading layout is bound right after it is found, so this runs even if a later
      // id such as repeat is then missing.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = ru.goulash.pushkasushi.R.id.repeat;
      GoulashButton repeat = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.repeat_timer;
      TextView repeatTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repeatTimer == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.sms_code_bold_label;
      AppCompatTextView smsCodeBoldLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBoldLabel == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.sms_code_error_label;
      AppCompatTextView smsCodeErrorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeErrorLabel == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.sms_code_label;
      AppCompatTextView smsCodeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLabel == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.tilCode;
      TextInputLayout tilCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.tilCode2;
      TextInputLayout tilCode2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode2 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.tilCode3;
      TextInputLayout tilCode3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode3 == null) {
        break missingId;
      }

      id = ru.goulash.pushkasushi.R.id.tilCode4;
      TextInputLayout tilCode4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCode4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type (four
      // edit texts, four input layouts, two buttons, several text views), so a swapped pair would
      // still compile and silently put a view in the wrong field.
      return new SmsCodeBinding((FrameLayout) rootView, barrier, changeNumberButton, codeLayout,
          editCode1, editCode2, editCode3, editCode4, imgCall, imgCallContainer, imgHeader,
          imgTitle, binding_loadingView, repeat, repeatTimer, scrollView, smsCodeBoldLabel,
          smsCodeErrorLabel, smsCodeLabel, tilCode, tilCode2, tilCode3, tilCode4);
    }
    // getResourceName turns the failed integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
