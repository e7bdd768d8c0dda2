/*
 * Binds the combo items layout: a ConstraintLayout root holding a RecyclerView and a toolbar. bind
 * finds the two children by id in that order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it builds the binding through the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class ComboItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView comboItemsRecyclerView;

    @NonNull
    public final GoulashToolbar toolbar;

    private ComboItemsBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView comboItemsRecyclerView, @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.comboItemsRecyclerView = comboItemsRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComboItemsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break here skips the return and leaves id set to the failed lookup, which the error
        // code below uses.
        missingId: {
            id = R.id.comboItemsRecyclerView;
            RecyclerView comboItemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (comboItemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's outer view is not a
            // ConstraintLayout.
            return new ComboItemsBinding((ConstraintLayout) rootView, comboItemsRecyclerView,
                    toolbar);
        }
        // Resolves the failed id to its resource name, so the message shows a name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
