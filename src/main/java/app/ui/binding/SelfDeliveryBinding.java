/*
 * Holds the self-delivery layout's views: a RelativeLayout root with two buttons, four text views
 * and a ConstraintLayout. bind looks up the seven children by id in order and reports the first
 * missing one as a NullPointerException built from its resource name. It passes the views to the
 * private constructor only when none is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Holds the views of the self-delivery layout. Here the unqualified R is ru.velrovio.sdk.R, so
 * every id except cancel_button is written with the app's package in full.
 */
public final class SelfDeliveryBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot. bind fills it by casting rootView to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GoulashButton cancelButton;

    @NonNull
    public final GoulashButton changeDeliveryButton;

    @NonNull
    public final TextView selfDeliveryAddress;

    /**
     * A ConstraintLayout container looked up like the text views. A view of another type under its
     * id throws ClassCastException in bind.
     */
    @NonNull
    public final ConstraintLayout selfDeliveryItem;

    @NonNull
    public final TextView selfDeliveryTime;

    @NonNull
    public final TextView selfDeliveryTitle;

    @NonNull
    public final TextView selfDeliveryTitleTime;

    /**
     * Private, so bind is the only path to a new instance, and each argument has already passed
     * its null check.
     */
    private SelfDeliveryBinding(@NonNull RelativeLayout rootView,
        @NonNull GoulashButton cancelButton, @NonNull GoulashButton changeDeliveryButton,
        @NonNull TextView selfDeliveryAddress, @NonNull ConstraintLayout selfDeliveryItem,
        @NonNull TextView selfDeliveryTime, @NonNull TextView selfDeliveryTitle,
        @NonNull TextView selfDeliveryTitleTime) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.changeDeliveryButton = changeDeliveryButton;
        this.selfDeliveryAddress = selfDeliveryAddress;
        this.selfDeliveryItem = selfDeliveryItem;
        this.selfDeliveryTime = selfDeliveryTime;
        this.selfDeliveryTitle = selfDeliveryTitle;
        this.selfDeliveryTitleTime = selfDeliveryTitleTime;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated self-delivery layout. Throws NullPointerException naming the first missing
     * id, or ClassCastException when the root is not a RelativeLayout or a child has a different
     * type.
     */
    @NonNull
    public static SelfDeliveryBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this labeled block with id holding the constant of the failed lookup,
        // which skips the return.
        missingId: {
            // cancel_button is taken from the imported ru.velrovio.sdk R class. The lookup
            // depends on that constant matching the button in this layout.
            id = R.id.cancel_button;
            GoulashButton cancelButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The lookup order decides which id is named when several are missing, since only the
            // first is reported.
            id = ru.goulash.pushkasushi.R.id.change_delivery_button;
            GoulashButton changeDeliveryButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (changeDeliveryButton == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.self_delivery_address;
            TextView selfDeliveryAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selfDeliveryAddress == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.self_delivery_item;
            ConstraintLayout selfDeliveryItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (selfDeliveryItem == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.self_delivery_time;
            TextView selfDeliveryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selfDeliveryTime == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.self_delivery_title;
            TextView selfDeliveryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selfDeliveryTitle == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.self_delivery_title_time;
            TextView selfDeliveryTitleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selfDeliveryTitleTime == null) {
                break missingId;
            }

            // The root is not searched for but cast, which is where a wrong outer layout type
            // shows up.
            return new SelfDeliveryBinding((RelativeLayout) rootView, cancelButton,
                    changeDeliveryButton, selfDeliveryAddress, selfDeliveryItem, selfDeliveryTime,
                    selfDeliveryTitle, selfDeliveryTitleTime);
        }
        // Resolves the failed id through rootView's resources to its package:type/entry name, so
        // the message names the view whichever R class the id came from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
