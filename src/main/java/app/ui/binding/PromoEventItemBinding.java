/*
 * Binds a promo event row: a LinearLayout root holding a description text view and a name text
 * view, both required, looked up by bind and stored in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class PromoEventItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView promoeventDesc;
    public final TextView promoeventName;

    private PromoEventItemBinding(LinearLayout rootView, TextView promoeventDesc, TextView promoeventName) {
        this.rootView = rootView;
        this.promoeventDesc = promoeventDesc;
        this.promoeventName = promoeventName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the description first, then the name. Because id tracks the current lookup, if the
     * description is found but promoevent_name is absent, the message names promoevent_name.
     */
    public static PromoEventItemBinding bind(View rootView) {
        int id = R.id.promoevent_desc;
        TextView promoEventDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (promoEventDesc != null) {
            id = R.id.promoevent_name;
            TextView promoEventName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promoEventName != null) {
                // The LinearLayout cast runs only once both children are found.
                return new PromoEventItemBinding((LinearLayout) rootView, promoEventDesc, promoEventName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
