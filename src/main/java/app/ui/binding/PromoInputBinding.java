/*
 * Binds the component_promo_input layout: a ConstraintLayout holding a text input layout with its
 * edit text, a clear button, a submit button, a label and a hint text. inflate builds the layout
 * detached, adds it to the parent when requested, and then binds it. bind fills each field or
 * throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;

public final class PromoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputEditText promoEditText;

  @NonNull
  public final TextInputLayout promoInputLayout;

  /**
   * This is the root itself rather than a child: bind assigns rootView here, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout promoViewGroup;

  @NonNull
  public final TextView startPromoHint;

  @NonNull
  public final MaterialButton submitPromoButton;

  private PromoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearTextButton, @NonNull TextView label,
      @NonNull TextInputEditText promoEditText, @NonNull TextInputLayout promoInputLayout,
      @NonNull ConstraintLayout promoViewGroup, @NonNull TextView startPromoHint,
      @NonNull MaterialButton submitPromoButton) {
    this.rootView = rootView;
    this.clearTextButton = clearTextButton;
    this.label = label;
    this.promoEditText = promoEditText;
    this.promoInputLayout = promoInputLayout;
    this.promoViewGroup = promoViewGroup;
    this.startPromoHint = startPromoHint;
    this.submitPromoButton = submitPromoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is clear_text_btn, label, promoET, promoTIL, start_promo_hint,
   * submitPromoBtn. For example, a layout missing both promoET and submitPromoBtn reports promoET.
   */
  @NonNull
  public static PromoInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clear_text_btn;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.promoET;
      TextInputEditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.promoTIL;
      TextInputLayout promoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoInputLayout == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so this cast runs before start_promo_hint and
      // submitPromoBtn are checked. A root that is not a ConstraintLayout throws
      // ClassCastException even if those two are also missing.
      ConstraintLayout promoViewGroup = (ConstraintLayout) rootView;

      id = R.id.start_promo_hint;
      TextView startPromoHint = ViewBindings.findChildViewById(rootView, id);
      if (startPromoHint == null) {
        break missingId;
      }

      id = R.id.submitPromoBtn;
      MaterialButton submitPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPromoButton == null) {
        break missingId;
      }

      return new PromoInputBinding((ConstraintLayout) rootView, clearTextButton, label,
          promoEditText, promoInputLayout, promoViewGroup, startPromoHint, submitPromoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PromoInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflater layout params while still returning the
    // component root. Attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.component_promo_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
