/*
 * Binds a list row whose ConstraintLayout root holds a single radio button component. bind finds
 * the button by id and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoulashRadioButton radioButton;

    private RadioItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull GoulashRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.radioButton;
            // Casting null passes, so an absent button reaches the check below. A view of another
            // type under this id throws ClassCastException instead.
            GoulashRadioButton radioButton = (GoulashRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            return new RadioItemBinding((ConstraintLayout) rootView, radioButton);
        }
        // Reached only after the break, so id still holds the radio button's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
