/*
 * Collects the gift-sharing screen's eight child views under a ConstraintLayout root so callers
 * reach each one through a public field. bind looks each id up in turn. The first null result ends
 * the search with a NullPointerException naming that id, and only a complete set reaches the
 * private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class GiftShareBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView cardBonus;
    public final TextView cardTitle;
    public final TextView description;
    public final AppCompatImageView giftImage;
    /**
     * parentLayout and share are both typed ConstraintLayout. Each is a separate child found under
     * its own id, and neither is the root, because findChildViewById does not match the root
     * itself.
     */
    public final ConstraintLayout parentLayout;
    public final ConstraintLayout share;
    public final AppCompatTextView textButton;
    public final GoulashToolbar toolbarTitle;

    private GiftShareBinding(ConstraintLayout rootView, TextView cardBonus, TextView cardTitle, TextView description, AppCompatImageView giftImage, ConstraintLayout parentLayout, ConstraintLayout share, AppCompatTextView textButton, GoulashToolbar toolbarTitle) {
        this.rootView = rootView;
        this.cardBonus = cardBonus;
        this.cardTitle = cardTitle;
        this.description = description;
        this.giftImage = giftImage;
        this.parentLayout = parentLayout;
        this.share = share;
        this.textButton = textButton;
        this.toolbarTitle = toolbarTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the one before it succeeded, and id is updated just before each
     * lookup, so it names the failing view. If share is missing, the views from card_bonus through
     * parent_layout were found and the message names share.
     */
    public static GiftShareBinding bind(View rootView) {
        int id = R.id.card_bonus;
        TextView cardBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardBonus != null) {
            id = R.id.card_title;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle != null) {
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.gift_image;
                    AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (giftImage != null) {
                        id = R.id.parent_layout;
                        ConstraintLayout parentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (parentLayout != null) {
                            id = R.id.share;
                            ConstraintLayout share = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (share != null) {
                                id = R.id.textButton;
                                // The view under R.id.textButton must be an AppCompatTextView, or
                                // the cast throws ClassCastException before the null check is
                                // reached.
                                AppCompatTextView textbutton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textbutton != null) {
                                    id = R.id.toolbarTitle;
                                    GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbarTitle != null) {
                                        // The root is cast last, after all eight children are
                                        // known to exist.
                                        return new GiftShareBinding((ConstraintLayout) rootView, cardBonus, cardTitle, description, giftImage, parentLayout, share, textbutton, toolbarTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable name of the failed id. It throws
        // Resources.NotFoundException for an id absent from the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
