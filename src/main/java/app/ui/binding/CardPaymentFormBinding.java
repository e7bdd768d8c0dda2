/*
 * Binds a card-entry form under a FrameLayout root: four text inputs, each paired with its
 * TextInputLayout wrapper, plus a save check box, an icon, a layout barrier, a payment button and
 * a title. bind finds the thirteen children in order, mixing the app's id constants with one from
 * another library's R class, and throws NullPointerException naming the first one that is absent.
 * The returned object only holds references; this class does not read or validate what is typed
 * into the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;

public final class CardPaymentFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The edit text that takes input; cardCvvTil below is the wrapper that draws hint and error
     * state around it.
     */
    @NonNull
    public final TextInputEditText cardCvvET;

    @NonNull
    public final TextInputLayout cardCvvTil;

    @NonNull
    public final TextInputEditText cardDateMonthYearET;

    @NonNull
    public final TextInputLayout cardDateMonthYearTil;

    @NonNull
    public final TextInputEditText cardNumberET;

    @NonNull
    public final TextInputLayout cardNumberTil;

    @NonNull
    public final GoulashCheckBox cardSaveCheckBox;

    @NonNull
    public final TextInputEditText cardholderNameET;

    @NonNull
    public final TextInputLayout cardholderNameTil;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * A ConstraintLayout Barrier is a virtual helper positioned from the views it references; it
     * is still found by id like a real child and must be present in the layout.
     */
    @NonNull
    public final Barrier inputBarrier;

    @NonNull
    public final GoulashButton paymentButton;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    private CardPaymentFormBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText cardCvvET, @NonNull TextInputLayout cardCvvTil,
            @NonNull TextInputEditText cardDateMonthYearET,
            @NonNull TextInputLayout cardDateMonthYearTil, @NonNull TextInputEditText cardNumberET,
            @NonNull TextInputLayout cardNumberTil, @NonNull GoulashCheckBox cardSaveCheckBox,
            @NonNull TextInputEditText cardholderNameET,
            @NonNull TextInputLayout cardholderNameTil, @NonNull AppCompatImageView icon,
            @NonNull Barrier inputBarrier, @NonNull GoulashButton paymentButton,
            @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.cardCvvET = cardCvvET;
        this.cardCvvTil = cardCvvTil;
        this.cardDateMonthYearET = cardDateMonthYearET;
        this.cardDateMonthYearTil = cardDateMonthYearTil;
        this.cardNumberET = cardNumberET;
        this.cardNumberTil = cardNumberTil;
        this.cardSaveCheckBox = cardSaveCheckBox;
        this.cardholderNameET = cardholderNameET;
        this.cardholderNameTil = cardholderNameTil;
        this.icon = icon;
        this.inputBarrier = inputBarrier;
        this.paymentButton = paymentButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if rootView is not a FrameLayout, but only after all thirteen
     * lookups succeed.
     */
    @NonNull
    public static CardPaymentFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // Example: if cardNumberTil is missing, the five lookups before it succeed, id is left at
        // R.id.cardNumberTil, and the exception message names that id rather than any later one.
        missingId: {
            id = R.id.cardCvvET;
            TextInputEditText cardCvvET = ViewBindings.findChildViewById(rootView, id);
            if (cardCvvET == null) {
                break missingId;
            }

            id = R.id.cardCvvTil;
            TextInputLayout cardCvvTil = ViewBindings.findChildViewById(rootView, id);
            if (cardCvvTil == null) {
                break missingId;
            }

            id = R.id.cardDateMonthYearET;
            TextInputEditText cardDateMonthYearET = ViewBindings.findChildViewById(rootView, id);
            if (cardDateMonthYearET == null) {
                break missingId;
            }

            id = R.id.cardDateMonthYearTil;
            TextInputLayout cardDateMonthYearTil = ViewBindings.findChildViewById(rootView, id);
            if (cardDateMonthYearTil == null) {
                break missingId;
            }

            id = R.id.cardNumberET;
            TextInputEditText cardNumberET = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberET == null) {
                break missingId;
            }

            id = R.id.cardNumberTil;
            TextInputLayout cardNumberTil = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberTil == null) {
                break missingId;
            }

            id = R.id.card_save_check_box;
            GoulashCheckBox cardSaveCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cardSaveCheckBox == null) {
                break missingId;
            }

            id = R.id.cardholderNameET;
            TextInputEditText cardholderNameET = ViewBindings.findChildViewById(rootView, id);
            if (cardholderNameET == null) {
                break missingId;
            }

            id = R.id.cardholderNameTil;
            TextInputLayout cardholderNameTil = ViewBindings.findChildViewById(rootView, id);
            if (cardholderNameTil == null) {
                break missingId;
            }

            // This id constant comes from the ru.velrovio.sdk R class, not the app's own. The
            // layout's icon must carry that same id value to be found.
            id = ru.velrovio.sdk.R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.inputBarrier;
            Barrier inputBarrier = ViewBindings.findChildViewById(rootView, id);
            if (inputBarrier == null) {
                break missingId;
            }

            id = R.id.payment_button;
            GoulashButton paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Arguments go in constructor order; the text inputs and their wrappers alternate by
            // type, so a swapped pair of the same type would still compile.
            return new CardPaymentFormBinding((FrameLayout) rootView, cardCvvET, cardCvvTil,
                    cardDateMonthYearET, cardDateMonthYearTil, cardNumberET, cardNumberTil,
                    cardSaveCheckBox, cardholderNameET, cardholderNameTil, icon, inputBarrier,
                    paymentButton, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
