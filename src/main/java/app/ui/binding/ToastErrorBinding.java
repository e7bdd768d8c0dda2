/*
 * Binds a small LinearLayout view from toast_error_view with one required TextView, toast_message.
 * The one-argument inflate creates it with no parent. bind throws a NullPointerException naming
 * toast_message if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class ToastErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView toastMessage;

    private ToastErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMessage) {
        this.rootView = rootView;
        this.toastMessage = toastMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so its layout_
        // attributes are not applied; attachToParent stays false because addView on a null parent
        // would throw.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastErrorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.toast_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastErrorBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.toast_message;
            TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
            if (toastMessage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the child has been found.
            return new ToastErrorBinding((LinearLayout) rootView, toastMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
