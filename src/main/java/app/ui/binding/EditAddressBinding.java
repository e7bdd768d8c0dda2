/*
 * Binds the address-editing form: a nested form binding, a save button, a subtitle and a title
 * under a FrameLayout root. bind looks these up in order and throws with the first missing id;
 * otherwise it builds the instance through a private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class EditAddressBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AddressFormBinding editAddress;
    public final GoulashButton save;
    public final TextView subtitle;
    public final TextView title;

    private EditAddressBinding(FrameLayout rootView, AddressFormBinding editAddress, GoulashButton save, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.editAddress = editAddress;
        this.save = save;
        this.subtitle = subtitle;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static EditAddressBinding bind(View rootView) {
        // Declared without a value because the first lookup passes R.id.edit_address directly.
        // Every path to the throw assigns it first.
        int id;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, R.id.edit_address);
        if (viewFindChildViewById != null) {
            // The found view is handed to the nested form binding before the remaining lookups, so
            // an exception from that bind escapes before save is searched.
            AddressFormBinding editAddressAddressForm = AddressFormBinding.bind(viewFindChildViewById);
            id = R.id.save;
            GoulashButton saveAddressButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (saveAddressButton != null) {
                id = R.id.subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The title id comes from the velrovio SDK's R class, not the app's, so the
                    // view must carry that id value.
                    id = ru.velrovio.sdk.R.id.title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new EditAddressBinding((FrameLayout) rootView, editAddressAddressForm, saveAddressButton, subtitleText, titleText);
                    }
                }
            }
        } else {
            // Assigned on this branch so that id is definitely assigned at the throw, which Java
            // requires for the code to compile. It also makes the message name edit_address when
            // the form is absent.
            id = R.id.edit_address;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
