/*
 * Holds typed references to the views of an address form whose root is a ConstraintLayout, so
 * callers reach each field without their own findViewById calls. The static bind method is the
 * only way to build an instance. It resolves every required child by id in a fixed order. If one
 * is absent, it stops there and throws a NullPointerException naming it; otherwise it passes all
 * views to the private constructor. Nothing here inflates a layout, so the caller must already
 * have the root view and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

/**
 * Every public field is final and set once in the constructor, so a binding reflects the views
 * that existed when bind ran; a new view tree needs a new instance.
 */
public final class AddressFormBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind passes the same root object for both this and
     * parentContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoulashSwitch deliveryToPrivateHouse;

    @NonNull
    public final TextInputEditText editAddressComment;

    /**
     * editAddressCommentTil and editAddressComment are resolved by separate ids, so the layout has
     * to set an id on both views for bind to succeed.
     */
    @NonNull
    public final TextInputLayout editAddressCommentTil;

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
    public final TextInputLayout editAddressHouseTil;

    @NonNull
    public final TextInputEditText editAddressStreet;

    @NonNull
    public final TextInputLayout editAddressStreetTil;

    /**
     * Not a child view: bind fills this with the root view itself cast to ConstraintLayout, so it
     * and getRoot() return the same instance.
     */
    @NonNull
    public final ConstraintLayout parentContainer;

    @NonNull
    public final TextInputEditText selectAddressEntrance;

    @NonNull
    public final TextInputEditText selectAddressHouse;

    @NonNull
    public final TextView textView;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private AddressFormBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull GoulashSwitch deliveryToPrivateHouse,
        @NonNull TextInputEditText editAddressComment,
        @NonNull TextInputLayout editAddressCommentTil,
        @NonNull TextInputLayout editAddressEntranceTil,
        @NonNull TextInputEditText editAddressFlat,
        @NonNull TextInputLayout editAddressFlatTil,
        @NonNull TextInputEditText editAddressFloor,
        @NonNull TextInputLayout editAddressFloorTil,
        @NonNull TextInputLayout editAddressHouseTil,
        @NonNull TextInputEditText editAddressStreet,
        @NonNull TextInputLayout editAddressStreetTil,
        @NonNull ConstraintLayout parentContainer,
        @NonNull TextInputEditText selectAddressEntrance,
        @NonNull TextInputEditText selectAddressHouse,
        @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.deliveryToPrivateHouse = deliveryToPrivateHouse;
        this.editAddressComment = editAddressComment;
        this.editAddressCommentTil = editAddressCommentTil;
        this.editAddressEntranceTil = editAddressEntranceTil;
        this.editAddressFlat = editAddressFlat;
        this.editAddressFlatTil = editAddressFlatTil;
        this.editAddressFloor = editAddressFloor;
        this.editAddressFloorTil = editAddressFloorTil;
        this.editAddressHouseTil = editAddressHouseTil;
        this.editAddressStreet = editAddressStreet;
        this.editAddressStreetTil = editAddressStreetTil;
        this.parentContainer = parentContainer;
        this.selectAddressEntrance = selectAddressEntrance;
        this.selectAddressHouse = selectAddressHouse;
        this.textView = textView;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressFormBinding2 bind(@NonNull View rootView) {

        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed, which the message after the block reports.
        int id;
        // Labeled block used as a single exit for failed lookups: each break jumps past the return
        // to the throw at the end, and a run where all views are found returns before reaching it.
        missingId: {
            id = R.id.deliveryToPrivateHouse;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id; the target type comes from the assignment, so a view of another class carrying
            // this id fails with ClassCastException instead of null.
            GoulashSwitch deliveryToPrivateHouse = ViewBindings.findChildViewById(rootView, id);
            if (deliveryToPrivateHouse == null) {
                break missingId;
            }

            id = R.id.editAddressComment;
            TextInputEditText editAddressComment = ViewBindings.findChildViewById(rootView, id);
            if (editAddressComment == null) {
                break missingId;
            }

            id = R.id.editAddressCommentTil;
            TextInputLayout editAddressCommentTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressCommentTil == null) {
                break missingId;
            }

            id = R.id.editAddressEntranceTil;
            TextInputLayout editAddressEntranceTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressEntranceTil == null) {
                break missingId;
            }

            id = R.id.editAddressFlat;
            TextInputEditText editAddressFlat = ViewBindings.findChildViewById(rootView, id);
            if (editAddressFlat == null) {
                break missingId;
            }

            id = R.id.editAddressFlatTil;
            TextInputLayout editAddressFlatTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressFlatTil == null) {
                break missingId;
            }

            id = R.id.editAddressFloor;
            TextInputEditText editAddressFloor = ViewBindings.findChildViewById(rootView, id);
            if (editAddressFloor == null) {
                break missingId;
            }

            id = R.id.editAddressFloorTil;
            TextInputLayout editAddressFloorTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressFloorTil == null) {
                break missingId;
            }

            id = R.id.editAddressHouseTil;
            TextInputLayout editAddressHouseTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressHouseTil == null) {
                break missingId;
            }

            id = R.id.editAddressStreet;
            TextInputEditText editAddressStreet = ViewBindings.findChildViewById(rootView, id);
            if (editAddressStreet == null) {
                break missingId;
            }

            id = R.id.editAddressStreetTil;
            TextInputLayout editAddressStreetTil = ViewBindings.findChildViewById(rootView, id);
            if (editAddressStreetTil == null) {
                break missingId;
            }

            // Unlike the other fields this is not looked up: the root is cast directly, so a root
            // that is not a ConstraintLayout throws ClassCastException here, before the last three
            // lookups run.
            ConstraintLayout parentContainer = (ConstraintLayout) rootView;

            id = R.id.selectAddressEntrance;
            TextInputEditText selectAddressEntrance = ViewBindings.findChildViewById(rootView, id);
            if (selectAddressEntrance == null) {
                break missingId;
            }

            id = R.id.selectAddressHouse;
            TextInputEditText selectAddressHouse = ViewBindings.findChildViewById(rootView, id);
            if (selectAddressHouse == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reaching this point means the earlier cast of the same object succeeded, so this
            // second cast for the rootView field cannot fail.
            return new AddressFormBinding2(
                (ConstraintLayout) rootView,
                deliveryToPrivateHouse,
                editAddressComment,
                editAddressCommentTil,
                editAddressEntranceTil,
                editAddressFlat,
                editAddressFlatTil,
                editAddressFloor,
                editAddressFloorTil,
                editAddressHouseTil,
                editAddressStreet,
                editAddressStreetTil,
                parentContainer,
                selectAddressEntrance,
                selectAddressHouse,
                textView
            );
        }
        // Example: if editAddressFlat is missing, id still holds R.id.editAddressFlat,
        // getResourceName yields a package:type/entry string ending in id/editAddressFlat, and the
        // message is Missing required view with ID: followed by that string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
