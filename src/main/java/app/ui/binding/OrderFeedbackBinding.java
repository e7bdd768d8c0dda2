/*
 * Binds a feedback screen whose root is a NestedScrollView holding two recycler views, a rating
 * bar, a text input and its layout, a switch, an apply button, a close image and seven text
 * labels. bind resolves fifteen children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. Otherwise it passes them all, with the root cast to
 * NestedScrollView, to the private constructor. There is no inflate method here, so the caller
 * inflates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

/**
 * Field names are camelCase forms of the ids, for example dish_scores_recycler becomes
 * dishScoresRecycler, so finding a field's view in the layout needs the snake_case spelling.
 */
public final class OrderFeedbackBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final GoulashButton apply;

    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * dishScoresRecycler and orderScoresRecycler share the RecyclerView type, so only their
     * distinct ids keep them apart; nothing here sets adapters or layout managers on them.
     */
    @NonNull
    public final RecyclerView dishScoresRecycler;

    /**
     * feedback is the TextInputLayout and feedbackInput the TextInputEditText; each is looked up
     * separately, so both need their own id in the layout.
     */
    @NonNull
    public final TextInputLayout feedback;

    @NonNull
    public final TextInputEditText feedbackInput;

    @NonNull
    public final RecyclerView orderScoresRecycler;

    @NonNull
    public final TextView ratingTitle;

    /**
     * A view of a different class carrying this id fails with ClassCastException at the lookup
     * rather than returning null.
     */
    @NonNull
    public final AppCompatRatingBar scoreOrderRating;

    @NonNull
    public final TextView subtitle1;

    @NonNull
    public final TextView subtitle2;

    @NonNull
    public final GoulashSwitch switchContact;

    @NonNull
    public final TextView titleContact;

    @NonNull
    public final TextView titleDishScore;

    @NonNull
    public final TextView titleOrderScore;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Parameters follow the field order and bind passes them positionally, so reordering one list
     * without the other would put views in the wrong fields wherever adjacent types match, as with
     * the TextView labels.
     */
    private OrderFeedbackBinding(
        @NonNull NestedScrollView rootView,
        @NonNull GoulashButton apply,
        @NonNull AppCompatImageView closeImage,
        @NonNull RecyclerView dishScoresRecycler,
        @NonNull TextInputLayout feedback,
        @NonNull TextInputEditText feedbackInput,
        @NonNull RecyclerView orderScoresRecycler,
        @NonNull TextView ratingTitle,
        @NonNull AppCompatRatingBar scoreOrderRating,
        @NonNull TextView subtitle1,
        @NonNull TextView subtitle2,
        @NonNull GoulashSwitch switchContact,
        @NonNull TextView titleContact,
        @NonNull TextView titleDishScore,
        @NonNull TextView titleOrderScore,
        @NonNull AppCompatTextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.apply = apply;
        this.closeImage = closeImage;
        this.dishScoresRecycler = dishScoresRecycler;
        this.feedback = feedback;
        this.feedbackInput = feedbackInput;
        this.orderScoresRecycler = orderScoresRecycler;
        this.ratingTitle = ratingTitle;
        this.scoreOrderRating = scoreOrderRating;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.switchContact = switchContact;
        this.titleContact = titleContact;
        this.titleDishScore = titleDishScore;
        this.titleOrderScore = titleOrderScore;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderFeedbackBinding bind(@NonNull View rootView) {

        // Records each id before its lookup so the throw after the block can name the one that was
        // not found.
        int id;
        missingId: {
            // Lookups stop at the first miss, so an error names only the earliest missing view
            // even when later ones are also absent.
            id = R.id.apply;
            GoulashButton apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.dish_scores_recycler;
            RecyclerView dishScoresRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dishScoresRecycler == null) {
                break missingId;
            }

            id = R.id.feedback;
            TextInputLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.feedback_input;
            TextInputEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }

            id = R.id.order_scores_recycler;
            RecyclerView orderScoresRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderScoresRecycler == null) {
                break missingId;
            }

            id = R.id.rating_title;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            id = R.id.score_order_rating;
            AppCompatRatingBar scoreOrderRating = ViewBindings.findChildViewById(rootView, id);
            if (scoreOrderRating == null) {
                break missingId;
            }

            // subtitle1 and subtitle2 share the TextView type; swapped ids would bind without
            // error but to the opposite fields.
            id = R.id.subtitle1;
            TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (subtitle1 == null) {
                break missingId;
            }

            id = R.id.subtitle2;
            TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (subtitle2 == null) {
                break missingId;
            }

            id = R.id.switch_contact;
            GoulashSwitch switchContact = ViewBindings.findChildViewById(rootView, id);
            if (switchContact == null) {
                break missingId;
            }

            id = R.id.title_contact;
            TextView titleContact = ViewBindings.findChildViewById(rootView, id);
            if (titleContact == null) {
                break missingId;
            }

            id = R.id.title_dish_score;
            TextView titleDishScore = ViewBindings.findChildViewById(rootView, id);
            if (titleDishScore == null) {
                break missingId;
            }

            id = R.id.title_order_score;
            TextView titleOrderScore = ViewBindings.findChildViewById(rootView, id);
            if (titleOrderScore == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast last; a root of another type throws ClassCastException only after
            // every child lookup has passed.
            return new OrderFeedbackBinding((NestedScrollView) rootView, apply, closeImage,
                dishScoresRecycler, feedback, feedbackInput, orderScoresRecycler, ratingTitle,
                scoreOrderRating, subtitle1, subtitle2, switchContact, titleContact, titleDishScore,
                titleOrderScore, toolbarTitle);
        }
        // Example: if switch_contact is missing, ten lookups succeed, id is R.id.switch_contact at
        // the break, and the message names that id; title_contact and the rest are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
