/*
 * Wraps a layout rooted in a RelativeLayout and exposes its title, inner ConstraintLayout, radio
 * group, submit button, one radio button, nested loading view and scroll view as public final
 * fields. The only way to build an instance is bind, which resolves seven child IDs one after
 * another and either returns a fully populated binding or throws naming the first ID it could not
 * find. Callers use getRoot for the root and the fields for everything else; nothing is looked up
 * again after bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class CompensationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView compensationCartFragmentTitle;

  @NonNull
  public final ConstraintLayout compensationLayoutView;

  @NonNull
  public final RadioGroup compensationRadio;

  @NonNull
  public final Button compensationSubmitBtn;

  /**
   * Only this one radio button is held here; other children of compensationRadio are reached
   * through the group itself.
   */
  @NonNull
  public final GoulashRadioButton firstRadioButton;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ScrollView scrollView;

  private CompensationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView compensationCartFragmentTitle,
      @NonNull ConstraintLayout compensationLayoutView, @NonNull RadioGroup compensationRadio,
      @NonNull Button compensationSubmitBtn, @NonNull GoulashRadioButton firstRadioButton,
      @NonNull LoadingViewBinding loadingView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.compensationCartFragmentTitle = compensationCartFragmentTitle;
    this.compensationLayoutView = compensationLayoutView;
    this.compensationRadio = compensationRadio;
    this.compensationSubmitBtn = compensationSubmitBtn;
    this.firstRadioButton = firstRadioButton;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compensation_cart_fragment_title;
      AppCompatTextView compensationCartFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (compensationCartFragmentTitle == null) {
        break missingId;
      }

      id = R.id.compensation_layout_view;
      ConstraintLayout compensationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (compensationLayoutView == null) {
        break missingId;
      }

      id = R.id.compensation_radio;
      // findChildViewById is generic, so a view that carries this ID but is not a RadioGroup
      // passes the null check and fails with a ClassCastException at this assignment instead of
      // the missing-ID error.
      RadioGroup compensationRadio = ViewBindings.findChildViewById(rootView, id);
      if (compensationRadio == null) {
        break missingId;
      }

      id = R.id.compensation_submit_btn;
      Button compensationSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (compensationSubmitBtn == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      GoulashRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View because it is handed to LoadingViewBinding.bind on the next line;
      // the instance keeps that nested binding, not the raw view.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new CompensationBinding((RelativeLayout) rootView, compensationCartFragmentTitle,
          compensationLayoutView, compensationRadio, compensationSubmitBtn, firstRadioButton,
          binding_loadingView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
