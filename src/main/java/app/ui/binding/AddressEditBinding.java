/*
 * Holds typed references to the views of an address-edit screen whose root is a RelativeLayout.
 * The static bind method looks up each required child by id in a fixed order and wraps the
 * edit_address child in its own nested binding. It then hands everything to the private
 * constructor, or throws if any lookup fails. Callers reach views through the public final fields
 * and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Instances exist only through bind, since the constructor is private, so every field is non-null
 * once an object is returned.
 */
public final class AddressEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * Not a view but the binding built from the edit_address child, so the form's own views are
     * reached through it.
     */
    @NonNull
    public final AddressFormBinding2 editAddress;

    @NonNull
    public final ConstraintLayout parentContainer;

    @NonNull
    public final GoulashButton remove;

    @NonNull
    public final GoulashButton save;

    @NonNull
    public final GoulashToolbar toolbarTitle;

    private AddressEditBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout buttonLayout, @NonNull AddressFormBinding2 editAddress,
            @NonNull ConstraintLayout parentContainer, @NonNull GoulashButton remove,
            @NonNull GoulashButton save, @NonNull GoulashToolbar toolbarTitle) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.editAddress = editAddress;
        this.parentContainer = parentContainer;
        this.remove = remove;
        this.save = save;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // Each failed lookup breaks out of this block with id still set to the lookup that failed,
        // skipping the return. For example, if button_layout is found but edit_address is not, the
        // message names edit_address and the later ids are never tried.
        missingId: {
            id = R.id.button_layout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.edit_address;
            View editAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }
            AddressFormBinding2 binding_editAddress = AddressFormBinding2.bind(editAddress);

            id = R.id.parent_container;
            ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentContainer == null) {
                break missingId;
            }

            id = R.id.remove;
            GoulashButton remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }

            id = R.id.save;
            GoulashButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout,
            // and it runs only after all six children are found.
            return new AddressEditBinding((RelativeLayout) rootView, buttonLayout, binding_editAddress,
                    parentContainer, remove, save, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
