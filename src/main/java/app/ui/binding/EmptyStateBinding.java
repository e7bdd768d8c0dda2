/*
 * Binds an empty-state block: a message text and a button inside a RelativeLayout root that is
 * itself the empty layout. bind finds the two children by id and throws NullPointerException
 * naming whichever is absent first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind assigns the root to both fields.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final Button emptyMessageButton;

    private EmptyStateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyMessage,
            @NonNull Button emptyMessageButton) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
        this.emptyMessageButton = emptyMessageButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        missingId: {
            // The root is not looked up, because findChildViewById searches only below the given
            // view and would not match the root itself. This cast throws ClassCastException before
            // either lookup runs if the root is not a RelativeLayout.
            RelativeLayout emptyLayout = (RelativeLayout) rootView;

            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.empty_message_button;
            Button emptyMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageButton == null) {
                break missingId;
            }

            return new EmptyStateBinding((RelativeLayout) rootView, emptyLayout, emptyMessage,
                    emptyMessageButton);
        }
        // Only empty_message or empty_message_button can reach here, since the root needs no
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
