/*
 * Holds typed references to the views of one screen layout: a button, text inputs with their
 * layouts, text views, a radio group with several radio buttons, and an included loading layout.
 * Callers reach these views through this object instead of doing their own id lookups. The static
 * bind method walks the inflated tree once, finds each view by id and casts it. It then either
 * builds the holder through the private constructor or stops at the first absent id with an
 * exception naming that id. getRoot hands back the same FrameLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;
import ru.obterel.android.view.component.design_system.GoulashTextInputLayout;

public final class CancelOrderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reached only through getRoot. It is the very view passed to bind, cast to
   * FrameLayout, so bind throws ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton cancelOrderButton;

  @NonNull
  public final TextInputEditText commentaryEdittext;

  @NonNull
  public final GoulashTextInputLayout commentaryLayout;

  @NonNull
  public final TextView finalMessage;

  @NonNull
  public final TextView finalMessageNumber;

  /**
   * A nested binding rather than a view. The root found under R.id.loading_view is handed to
   * LoadingViewBinding.bind, so the included layout's inner views are reached through this object.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final GoulashRadioButton reasonAddress;

  @NonNull
  public final GoulashRadioButton reasonAnother;

  @NonNull
  public final GoulashRadioButton reasonDelivery;

  @NonNull
  public final TextInputEditText reasonEdittext;

  @NonNull
  public final GoulashTextInputLayout reasonLayout;

  @NonNull
  public final GoulashRadioButton reasonOrder;

  @NonNull
  public final GoulashRadioButton reasonPlans;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this assignment.
   */
  private CancelOrderBinding(@NonNull FrameLayout rootView,
      @NonNull GoulashButton cancelOrderButton, @NonNull TextInputEditText commentaryEdittext,
      @NonNull GoulashTextInputLayout commentaryLayout, @NonNull TextView finalMessage,
      @NonNull TextView finalMessageNumber, @NonNull LoadingViewBinding loadingView,
      @NonNull RadioGroup radioGroup, @NonNull GoulashRadioButton reasonAddress,
      @NonNull GoulashRadioButton reasonAnother, @NonNull GoulashRadioButton reasonDelivery,
      @NonNull TextInputEditText reasonEdittext, @NonNull GoulashTextInputLayout reasonLayout,
      @NonNull GoulashRadioButton reasonOrder, @NonNull GoulashRadioButton reasonPlans,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.commentaryEdittext = commentaryEdittext;
    this.commentaryLayout = commentaryLayout;
    this.finalMessage = finalMessage;
    this.finalMessageNumber = finalMessageNumber;
    this.loadingView = loadingView;
    this.radioGroup = radioGroup;
    this.reasonAddress = reasonAddress;
    this.reasonAnother = reasonAnother;
    this.reasonDelivery = reasonDelivery;
    this.reasonEdittext = reasonEdittext;
    this.reasonLayout = reasonLayout;
    this.reasonOrder = reasonOrder;
    this.reasonPlans = reasonPlans;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and returns only when all were found. If any lookup yields
   * null, control leaves the labelled block while id still holds that view's id, so only the first
   * absent view is reported even when several are absent. A view present under the right id but of
   * another class makes its cast throw ClassCastException instead.
   */
  @NonNull
  public static CancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The block's only normal exit is the return at its end, so the code after it runs only when
    // some lookup failed.
    missingId: {
      id = R.id.cancel_order_button;
      // findChildViewById searches the root's descendants; the cast narrows the result to the
      // exact type the matching field declares.
      GoulashButton cancelOrderButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.commentary_edittext;
      TextInputEditText commentaryEdittext = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentaryEdittext == null) {
        break missingId;
      }

      id = R.id.commentary_layout;
      GoulashTextInputLayout commentaryLayout = (GoulashTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentaryLayout == null) {
        break missingId;
      }

      id = R.id.final_message;
      TextView finalMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (finalMessage == null) {
        break missingId;
      }

      id = R.id.final_message_number;
      TextView finalMessageNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (finalMessageNumber == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never built from a null view.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reason_address;
      GoulashRadioButton reasonAddress = (GoulashRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonAddress == null) {
        break missingId;
      }

      id = R.id.reason_another;
      GoulashRadioButton reasonAnother = (GoulashRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonAnother == null) {
        break missingId;
      }

      id = R.id.reason_delivery;
      GoulashRadioButton reasonDelivery = (GoulashRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonDelivery == null) {
        break missingId;
      }

      id = R.id.reason_edittext;
      TextInputEditText reasonEdittext = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonEdittext == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      GoulashTextInputLayout reasonLayout = (GoulashTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reason_order;
      GoulashRadioButton reasonOrder = (GoulashRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonOrder == null) {
        break missingId;
      }

      id = R.id.reason_plans;
      GoulashRadioButton reasonPlans = (GoulashRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonPlans == null) {
        break missingId;
      }

      // This id is taken from another package's R class rather than this app's, so the layout's
      // view must carry that same id value for the lookup to succeed.
      id = ru.velrovio.sdk.R.id.title;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull fields. The root is
      // cast here, not looked up.
      return new CancelOrderBinding((FrameLayout) rootView, cancelOrderButton, commentaryEdittext,
          commentaryLayout, finalMessage, finalMessageNumber, binding_loadingView, radioGroup,
          reasonAddress, reasonAnother, reasonDelivery, reasonEdittext, reasonLayout, reasonOrder,
          reasonPlans, title);
    }
    // getResourceName turns the recorded id into package:type/entry form, so an absent button
    // yields a message ending in :id/cancel_order_button. The method throws instead of returning
    // null, so callers never receive a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
