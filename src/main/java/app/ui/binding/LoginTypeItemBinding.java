/*
 * Binds a FrameLayout root holding one required button. The layout can be inflated and bound in
 * one step or bound from an existing view, and a missing button aborts with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.goulash.pushkasushi.R;

public final class LoginTypeItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton buttonLoginType;

  private LoginTypeItemBinding(FrameLayout rootView,
      MaterialButton buttonLoginType) {
    this.rootView = rootView;
    this.buttonLoginType = buttonLoginType;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoginTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view manually means bind always
    // receives the inflated root itself. When attaching, inflate would instead return the parent.
    View root = inflater.inflate(R.layout.list_item_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginTypeItemBinding bind(View rootView) {
    MaterialButton buttonLoginType = ViewBindings.findChildViewById(rootView, R.id.button_login_type);
    // With only one required view no labeled block is needed, and the missing id is reported
    // directly.
    if (buttonLoginType == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_login_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoginTypeItemBinding((FrameLayout) rootView, buttonLoginType);
  }
}
