/*
 * Binds a loading placeholder whose ShimmerFrameLayout root also serves as the shimmer container.
 * It has card, progress, subtitle and title placeholders found by id as plain views. bind resolves
 * those four children in order, takes the shimmer layout from the root, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.goulash.pushkasushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ShimmerPlaceholderBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    /**
     * Placeholder children are kept as plain View, so the lookups do no casts and any view type
     * with these ids is accepted.
     */
    public final View card;

    /**
     * Refers to the same view as rootView, since bind takes it from the root.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final View progress;

    public final View subtitle;

    public final View title;

    private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull View card, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull View progress, @NonNull View subtitle, @NonNull View title) {
        this.rootView = rootView;
        this.card = card;
        this.shimmerLayout = shimmerLayout;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the code after this block, leaving id set to the resource that
        // was not found.
        missingId: {
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The root is cast after the card lookup, so a missing card is reported before a wrong
            // root type is noticed.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.subtitle;
            View subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // This id comes from the ru.velrovio.sdk R class, not the app's own R. The lookup and
            // the error message use whatever id that class holds.
            id = ru.velrovio.sdk.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All four placeholders are found at this point, and the root reference is passed both
            // as rootView and as shimmerLayout.
            return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, card, shimmerLayout,
                    progress, subtitle, title);
        }
        // If card and progress are found but subtitle is not, the message names subtitle and the
        // title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
