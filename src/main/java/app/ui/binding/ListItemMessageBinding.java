/*
 * Binds a message list row: date, time, text, an image, and an inner ConstraintLayout under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind resolves each child by id
 * and builds the holder, or throws naming the first id it could not find. Unlike the other
 * bindings here, none of its public fields is the root itself; the root is reached only through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;

public final class ListItemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final ConstraintLayout messageLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView messageTime;

    private ListItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageDate,
                                   @NonNull ImageView messageImage,
                                   @NonNull ConstraintLayout messageLayout,
                                   @NonNull TextView messageText, @NonNull TextView messageTime) {
        this.rootView = rootView;
        this.messageDate = messageDate;
        this.messageImage = messageImage;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.messageTime = messageTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in a fixed order: date, image, layout, text, time. If message_image and
            // message_time are both absent, the break happens at message_image, so only that id is
            // reported.
            id = R.id.message_date;
            TextView messageDate = ViewBindings.findChildViewById(rootView, id);
            if (messageDate == null) {
                break missingId;
            }

            id = R.id.message_image;
            ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.message_layout;
            ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
            // but has all five children fails here with ClassCastException.
            return new ListItemMessageBinding((LinearLayout) rootView, messageDate, messageImage,
                    messageLayout, messageText, messageTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @SuppressWarnings("UnusedReturnValue")
    public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the row take layout params from parent
        // while still returning the row itself for bind. When attachToParent is true, the row is
        // added with addView before it is bound.
        View root = inflater.inflate(R.layout.list_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
