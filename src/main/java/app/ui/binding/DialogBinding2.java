/*
 * Binds a dialog layout that has cancel and submit buttons, a secondary text and a toolbar. bind
 * resolves the four children by id in order. It either returns the binding or throws
 * NullPointerException naming the first absent child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogBinding2 implements androidx.viewbinding.ViewBinding {
    public final GoulashButton cancelButton;
    public final AppCompatTextView secondaryText;
    public final GoulashButton submitButton;
    public final GoulashToolbar toolbar;
    private final FrameLayout rootView;
    private DialogBinding2(FrameLayout rootView, GoulashButton cancelButton, AppCompatTextView secondaryText,
                           GoulashButton submitButton,
                           GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.secondaryText = secondaryText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * id tracks the lookup in progress, so a break after any null result reports exactly that id.
     * For example, with no dialog_submit view the message names dialog_submit, because the cancel
     * button and the secondary text were already found.
     */
    public static DialogBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.dialog_cancel;
            GoulashButton cancelButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
            if (cancelButton == null) {break missingId;}
            id = R.id.dialogSecondaryText;
            AppCompatTextView secondaryText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialogSecondaryText);
            if (secondaryText == null) {break missingId;}
            id = R.id.dialog_submit;
            GoulashButton submitButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_submit);
            if (submitButton == null) {break missingId;}
            // The toolbar id is taken from the ru.velrovio.sdk R class, so the dialog layout must
            // give its GoulashToolbar that library id.
            id = ru.velrovio.sdk.R.id.title;
            GoulashToolbar toolbar = (GoulashToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.velrovio.sdk.R.id.title);
            if (toolbar == null) {break missingId;}
            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // four children were found.
            return new DialogBinding2((FrameLayout) rootView, cancelButton, secondaryText, submitButton,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
