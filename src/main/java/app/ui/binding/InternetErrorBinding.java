/*
 * Holds typed references to a connection-error view: an icon, a title and a refresh button under a
 * LinearLayout root, which is also published as internetConnectionError. Only bind is offered, so
 * the caller must supply a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.velrovio.sdk.R;

public final class InternetErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout internetConnectionError;

    @NonNull
    public final MaterialButton refresh;

    @NonNull
    public final TextView title;

    private InternetErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                 @NonNull LinearLayout internetConnectionError,
                                 @NonNull MaterialButton refresh, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.internetConnectionError = internetConnectionError;
        this.refresh = refresh;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternetErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast runs before refresh and title are searched. A root that is not a
            // LinearLayout therefore throws ClassCastException even when those children are
            // missing, as long as icon was found.
            LinearLayout internetConnectionError = (LinearLayout) rootView;

            // The refresh button id comes from the app's own resources, not the SDK's.
            id = ru.goulash.pushkasushi.R.id.refresh;
            MaterialButton refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new InternetErrorBinding((LinearLayout) rootView, icon, internetConnectionError,
                    refresh, title);
        }
        // id holds the lookup that failed, so the message names that view. getResourceName
        // resolves it through the root's resources, whichever R class the id came from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
