/*
 * Binds a card under a FrameLayout root with a title, a subtitle, an overlay view, enable and
 * cancel buttons, and three numbered sets of CardView, ImageView and TextView, plus an extra
 * subtitle text for the third set. bind resolves fifteen children in a fixed order, one of them
 * through another library's R class. It throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class StatusCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GoulashButton cancel;

    @NonNull
    public final CardView cardStatus1;

    @NonNull
    public final CardView cardStatus2;

    @NonNull
    public final CardView cardStatus3;

    @NonNull
    public final GoulashButton enable;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final TextView status1;

    @NonNull
    public final TextView status2;

    @NonNull
    public final TextView status3;

    /**
     * Only the third set has a subtitle field; sets one and two have no counterpart.
     */
    @NonNull
    public final TextView statusSubtitle3;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private StatusCardBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton cancel,
            @NonNull CardView cardStatus1, @NonNull CardView cardStatus2,
            @NonNull CardView cardStatus3, @NonNull GoulashButton enable,
            @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
            @NonNull View overlay, @NonNull TextView status1, @NonNull TextView status2,
            @NonNull TextView status3, @NonNull TextView statusSubtitle3,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cardStatus1 = cardStatus1;
        this.cardStatus2 = cardStatus2;
        this.cardStatus3 = cardStatus3;
        this.enable = enable;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.overlay = overlay;
        this.status1 = status1;
        this.status2 = status2;
        this.status3 = status3;
        this.statusSubtitle3 = statusSubtitle3;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Needs a FrameLayout root; the cast runs last, after all fifteen lookups succeed.
     */
    @NonNull
    public static StatusCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // Example: if card_status_3 is missing, cancel and the first two cards are found, id stays
        // at R.id.card_status_3, and the remaining eleven lookups are skipped.
        missingId: {
            id = R.id.cancel;
            GoulashButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.card_status_1;
            CardView cardStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (cardStatus1 == null) {
                break missingId;
            }

            id = R.id.card_status_2;
            CardView cardStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (cardStatus2 == null) {
                break missingId;
            }

            id = R.id.card_status_3;
            CardView cardStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (cardStatus3 == null) {
                break missingId;
            }

            id = R.id.enable;
            GoulashButton enable = ViewBindings.findChildViewById(rootView, id);
            if (enable == null) {
                break missingId;
            }

            id = R.id.icon_1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.status_1;
            TextView status1 = ViewBindings.findChildViewById(rootView, id);
            if (status1 == null) {
                break missingId;
            }

            id = R.id.status_2;
            TextView status2 = ViewBindings.findChildViewById(rootView, id);
            if (status2 == null) {
                break missingId;
            }

            id = R.id.status_3;
            TextView status3 = ViewBindings.findChildViewById(rootView, id);
            if (status3 == null) {
                break missingId;
            }

            id = R.id.status_subtitle_3;
            TextView statusSubtitle3 = ViewBindings.findChildViewById(rootView, id);
            if (statusSubtitle3 == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // title uses the ru.velrovio.sdk R class while subtitle uses the app's R. The layout
            // must carry exactly that id value for title.
            id = ru.velrovio.sdk.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Positional arguments must follow the constructor's order; six are TextView and three
            // are ImageView, so a swap within one type would compile silently.
            return new StatusCardBinding((FrameLayout) rootView, cancel, cardStatus1, cardStatus2,
                    cardStatus3, enable, icon1, icon2, icon3, overlay, status1, status2, status3,
                    statusSubtitle3, subtitle, title);
        }
        // Reached only via a break, with id holding the lookup that failed, including the library
        // id used for title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
