/*
 * Binds a dialog layout made of a FrameLayout root and eleven required descendants: a confirm
 * button, three number pickers, two text views, an error layout, a progress bar and three
 * container layouts. bind looks each id up in turn and throws a NullPointerException naming the
 * first absent one; otherwise it builds the binding through the private constructor. Ids come from
 * two R classes, so both resource sets must agree with the layout that was inflated. There is no
 * inflate method, so callers supply an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.velrovio.sdk.R;
import ru.obterel.android.view.component.MaterialNumberPicker;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * All view fields are final and fixed at bind time; the root stays private and is returned through
 * getRoot typed as FrameLayout.
 */
public final class DatePickerDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoulashButton confirmButton;

    @NonNull
    public final FrameLayout dateLayout;

    @NonNull
    public final MaterialNumberPicker datePickerDate;

    @NonNull
    public final AppCompatTextView datePickerDateAfter;

    @NonNull
    public final AppCompatTextView datePickerDateBefore;

    @NonNull
    public final LinearLayout datePickerErrorLayout;

    @NonNull
    public final MaterialNumberPicker datePickerHour;

    @NonNull
    public final LinearLayout datePickerLayout;

    @NonNull
    public final MaterialNumberPicker datePickerMinutes;

    @NonNull
    public final ProgressBar datePickerProgress;

    /**
     * Resolved by id lookup beneath the root rather than taken from the root itself, so it is a
     * distinct view from getRoot().
     */
    @NonNull
    public final ConstraintLayout dialogViewLayout;

    private DatePickerDialogBinding(
        @NonNull FrameLayout rootView,
        @NonNull GoulashButton confirmButton,
        @NonNull FrameLayout dateLayout,
        @NonNull MaterialNumberPicker datePickerDate,
        @NonNull AppCompatTextView datePickerDateAfter,
        @NonNull AppCompatTextView datePickerDateBefore,
        @NonNull LinearLayout datePickerErrorLayout,
        @NonNull MaterialNumberPicker datePickerHour,
        @NonNull LinearLayout datePickerLayout,
        @NonNull MaterialNumberPicker datePickerMinutes,
        @NonNull ProgressBar datePickerProgress,
        @NonNull ConstraintLayout dialogViewLayout
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dateLayout = dateLayout;
        this.datePickerDate = datePickerDate;
        this.datePickerDateAfter = datePickerDateAfter;
        this.datePickerDateBefore = datePickerDateBefore;
        this.datePickerErrorLayout = datePickerErrorLayout;
        this.datePickerHour = datePickerHour;
        this.datePickerLayout = datePickerLayout;
        this.datePickerMinutes = datePickerMinutes;
        this.datePickerProgress = datePickerProgress;
        this.dialogViewLayout = dialogViewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerDialogBinding bind(@NonNull View rootView) {

        // Keeps the id of the lookup in progress so the message after the block names whichever
        // view was missing.
        int id;
        missingId: {
            // R here is the imported ru.velrovio.sdk.R, unlike every other id below, which is
            // qualified with the app's R. Lookup compares integer ids, so this constant must equal
            // the id set on the button in the inflated layout, or bind throws.
            id = R.id.confirm_button;
            GoulashButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Writing plain R here would pick up the imported class's constant instead, or fail to
            // compile if that class has no such field, so the full qualifier is required on each
            // of these lines.
            id = ru.goulash.pushkasushi.R.id.date_layout;
            FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_date;
            MaterialNumberPicker datePickerDate = ViewBindings.findChildViewById(rootView, id);
            if (datePickerDate == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_date_after;
            AppCompatTextView datePickerDateAfter = ViewBindings.findChildViewById(rootView, id);
            if (datePickerDateAfter == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_date_before;
            AppCompatTextView datePickerDateBefore = ViewBindings.findChildViewById(rootView, id);
            if (datePickerDateBefore == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_error_layout;
            LinearLayout datePickerErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (datePickerErrorLayout == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_hour;
            MaterialNumberPicker datePickerHour = ViewBindings.findChildViewById(rootView, id);
            if (datePickerHour == null) {
                break missingId;
            }

            // The only camelCase id among snake_case ones; the lookup needs the exact resource
            // name, so renaming it in the layout means changing this line.
            id = ru.goulash.pushkasushi.R.id.datePickerLayout;
            LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (datePickerLayout == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_minutes;
            MaterialNumberPicker datePickerMinutes = ViewBindings.findChildViewById(rootView, id);
            if (datePickerMinutes == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.date_picker_progress;
            ProgressBar datePickerProgress = ViewBindings.findChildViewById(rootView, id);
            if (datePickerProgress == null) {
                break missingId;
            }

            id = ru.goulash.pushkasushi.R.id.dialog_view_layout;
            ConstraintLayout dialogViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogViewLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all lookups, so a root of the wrong type
            // surfaces as ClassCastException only when every child was found.
            return new DatePickerDialogBinding((FrameLayout) rootView, confirmButton, dateLayout,
                datePickerDate, datePickerDateAfter, datePickerDateBefore, datePickerErrorLayout,
                datePickerHour, datePickerLayout, datePickerMinutes, datePickerProgress,
                dialogViewLayout);
        }
        // getResourceName returns a package:type/entry name, so the message also shows which
        // resource package the missing id belongs to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
