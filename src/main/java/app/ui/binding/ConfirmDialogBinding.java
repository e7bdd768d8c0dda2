/*
 * Binds a confirmation dialog layout: a ConstraintLayout root with confirm and dismiss buttons, a
 * headline view, a sliding container, a touchable container and title and body text. Only bind is
 * offered, so callers supply an already inflated view. bind resolves seven children in a fixed
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ConfirmDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final GoulashButton confirmButton;

    public final GoulashButton dismissButton;

    /**
     * Kept as a plain View because the lookup below does no cast, so any view type with that id is
     * accepted.
     */
    public final View headline;

    public final ConstraintLayout slidingContent;

    public final LinearLayout touchableContent;

    public final TextView bodyText;

    public final TextView titleText;

    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoulashButton confirmButton, @NonNull GoulashButton dismissButton,
            @NonNull View headline, @NonNull ConstraintLayout slidingContent,
            @NonNull LinearLayout touchableContent, @NonNull TextView bodyText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.headline = headline;
        this.slidingContent = slidingContent;
        this.touchableContent = touchableContent;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the code after this block, with id still holding the
        // resource that was not found.
        missingId: {
            id = R.id.btn_confirm;
            GoulashButton confirmButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.btn_dismiss;
            GoulashButton dismissButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.headline;
            // No cast is applied here, unlike the other lookups.
            View headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.sliding_content;
            ConstraintLayout slidingContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (slidingContent == null) {
                break missingId;
            }

            id = R.id.touchable_content;
            LinearLayout touchableContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (touchableContent == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeds, so a non-ConstraintLayout
            // root with all children present fails with a ClassCastException at this point.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, confirmButton,
                    dismissButton, headline, slidingContent, touchableContent, bodyText, titleText);
        }
        // If both buttons are found but headline is not, the message names headline and the
        // remaining four views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
