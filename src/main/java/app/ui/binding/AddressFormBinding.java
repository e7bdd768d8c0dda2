/*
 * Wraps an already-inflated address form whose root is a ConstraintLayout, holding typed
 * references to its switch, its text inputs, their input layouts and a label. The static bind
 * method looks up each child by id under the root and casts it to its declared type. Only when
 * every child is found does it pass them all to the private constructor; otherwise it throws a
 * NullPointerException naming the first id that was absent. Callers then read the public final
 * fields and getRoot, which never change for the life of the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashSwitch deliveryToPrivateHouse;

  @NonNull
  public final TextInputEditText editAddressComment;

  @NonNull
  public final TextInputLayout editAddressCommentTil;

  /**
   * The edit field inside this layout is stored as selectAddressEntrance rather than under an
   * editAddress-style name like the other inputs.
   */
  @NonNull
  public final TextInputLayout editAddressEntranceTil;

  @NonNull
  public final TextInputEditText editAddressFlat;

  @NonNull
  public final TextInputLayout editAddressFlatTil;

  @NonNull
  public final TextInputEditText editAddressFloor;

  @NonNull
  public final TextInputLayout editAddressFloorTil;

  @NonNull
  public final TextInputEditText editAddressIntercom;

  @NonNull
  public final TextInputLayout editAddressIntercomTil;

  /**
   * Holds the same object as rootView: bind passes the root, cast to ConstraintLayout, for both,
   * so this is the form's layout itself and not a separate child.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final TextInputEditText selectAddressEntrance;

  @NonNull
  public final TextView textView;

  /**
   * Private, so an instance exists only when bind has found every child, and every argument is a
   * non-null view.
   */
  private AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashSwitch deliveryToPrivateHouse, @NonNull TextInputEditText editAddressComment,
      @NonNull TextInputLayout editAddressCommentTil,
      @NonNull TextInputLayout editAddressEntranceTil, @NonNull TextInputEditText editAddressFlat,
      @NonNull TextInputLayout editAddressFlatTil, @NonNull TextInputEditText editAddressFloor,
      @NonNull TextInputLayout editAddressFloorTil,
      @NonNull TextInputEditText editAddressIntercom,
      @NonNull TextInputLayout editAddressIntercomTil,
      @NonNull ConstraintLayout parentContainer,
      @NonNull TextInputEditText selectAddressEntrance, @NonNull TextView textView) {
    this.rootView = rootView;
    this.deliveryToPrivateHouse = deliveryToPrivateHouse;
    this.editAddressComment = editAddressComment;
    this.editAddressCommentTil = editAddressCommentTil;
    this.editAddressEntranceTil = editAddressEntranceTil;
    this.editAddressFlat = editAddressFlat;
    this.editAddressFlatTil = editAddressFlatTil;
    this.editAddressFloor = editAddressFloor;
    this.editAddressFloorTil = editAddressFloorTil;
    this.editAddressIntercom = editAddressIntercom;
    this.editAddressIntercomTil = editAddressIntercomTil;
    this.parentContainer = parentContainer;
    this.selectAddressEntrance = selectAddressEntrance;
    this.textView = textView;
  }

  /**
   * Returns the view that was passed to bind, so attaching or showing it shows the whole form.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the form's top-level view and a ConstraintLayout; a root of another type
   * passes every lookup and then fails the casts at the end with ClassCastException.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the constant whose lookup failed.
    missingId: {
      id = R.id.deliveryToPrivateHouse;
      // A view that has this id but another class fails this cast with ClassCastException at once,
      // before any later id is checked.
      GoulashSwitch deliveryToPrivateHouse = (GoulashSwitch) ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPrivateHouse == null) {
        break missingId;
      }

      id = R.id.editAddressComment;
      TextInputEditText editAddressComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editAddressComment == null) {
        break missingId;
      }

      id = R.id.editAddressCommentTil;
      TextInputLayout editAddressCommentTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editAddressCommentTil == null) {
        break missingId;
      }

      id = R.id.editAddressEntranceTil;
      TextInputLayout editAddressEntranceTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editAddressEntranceTil == null) {
        break missingId;
      }

      id = R.id.editAddressFlat;
      TextInputEditText editAddressFlat = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editAddressFlat == null) {
        break missingId;
      }

      id = R.id.editAddressFlatTil;
      TextInputLayout editAddressFlatTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editAddressFlatTil == null) {
        break missingId;
      }

      id = R.id.editAddressFloor;
      TextInputEditText editAddressFloor = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editAddressFloor == null) {
        break missingId;
      }

      id = R.id.editAddressFloorTil;
      TextInputLayout editAddressFloorTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editAddressFloorTil == null) {
        break missingId;
      }

      id = R.id.editAddressIntercom;
      TextInputEditText editAddressIntercom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editAddressIntercom == null) {
        break missingId;
      }

      id = R.id.editAddressIntercomTil;
      TextInputLayout editAddressIntercomTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editAddressIntercomTil == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so this step can never break out of the
      // block.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      id = R.id.selectAddressEntrance;
      TextInputEditText selectAddressEntrance = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (selectAddressEntrance == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so it is stored both as rootView and as
      // parentContainer.
      return new AddressFormBinding((ConstraintLayout) rootView, deliveryToPrivateHouse,
          editAddressComment, editAddressCommentTil, editAddressEntranceTil, editAddressFlat,
          editAddressFlatTil, editAddressFloor, editAddressFloorTil, editAddressIntercom,
          editAddressIntercomTil, parentContainer, selectAddressEntrance, textView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
