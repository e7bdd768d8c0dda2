/*
 * Binds the item_addresses row, a ConstraintLayout root holding apartment and street text views
 * and an arrow image. bind looks up the three children in a fixed order and stops at the first one
 * that is absent, reporting its resource name in a NullPointerException. inflate creates the row
 * and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class AddressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView apartmentText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView streetText;

    private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apartmentText,
            @NonNull AppCompatImageView arrowIcon, @NonNull TextView streetText) {
        this.rootView = rootView;
        this.apartmentText = apartmentText;
        this.arrowIcon = arrowIcon;
        this.streetText = streetText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on break it names exactly the child that failed.
        missingId: {
            id = R.id.apartment;
            TextView apartmentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (apartmentText == null) {
                break missingId;
            }

            id = R.id.arrow;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.street;
            TextView streetText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (streetText == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of the wrong
            // type fails here with a ClassCastException, not the missing-id message.
            return new AddressItemBinding((ConstraintLayout) rootView, apartmentText, arrowIcon,
                    streetText);
        }
        // If apartment is found but arrow is not, id still holds R.id.arrow, the message names it,
        // and street is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build layout params from it. The
        // view is added to parent only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
