/*
 * Binds the item_bonus_program layout, a ConstraintLayout root holding a card used as a bar and
 * two text views. bind looks the children up in order and throws a NullPointerException naming the
 * first missing id. inflate builds the view and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BonusProgramItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id bar, which is a MaterialCardView, not a progress widget.
     */
    public final MaterialCardView progressBar;

    public final TextView intervalSum;

    public final TextView percent;

    private BonusProgramItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView progressBar, @NonNull TextView intervalSum,
            @NonNull TextView percent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.intervalSum = intervalSum;
        this.percent = percent;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusProgramItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id before searching, which keeps the label break able to
            // report the failing resource.
            id = R.id.bar;
            MaterialCardView progressBar = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.intervalSum;
            TextView intervalSum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (intervalSum == null) {
                break missingId;
            }

            // This id comes from the ru.velrovio.sdk R class rather than the app's R.
            id = ru.velrovio.sdk.R.id.percent;
            // Only this lookup uses the SDK's id constant, so the layout's percent view must carry
            // that exact id for bind to succeed.
            TextView percent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            return new BonusProgramItemBinding((ConstraintLayout) rootView, progressBar, intervalSum,
                    percent);
        }
        // getResourceName resolves whichever id was last assigned. For example, when bar is found
        // but intervalSum is not, the message ends with the intervalSum resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BonusProgramItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind sees the layout root. It is added to
        // parent only on request, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bonus_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
