/*
 * Holds the payment-types screen's views under a FrameLayout root: a nested loading binding, a
 * TextView, a RecyclerView and a toolbar. bind looks them up by id in that order and wraps the
 * loading child in LoadingViewBinding. It throws a NullPointerException naming the first missing
 * id. Only when all four are found does it call the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class PaymentTypesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a view. The loading layout's own views are reached through it.
     */
    @NonNull
    public final LoadingViewBinding loadingView;

    @NonNull
    public final TextView paymentTypesEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final GoulashToolbar toolbar;

    private PaymentTypesBinding(@NonNull FrameLayout rootView,
        @NonNull LoadingViewBinding loadingView, @NonNull TextView paymentTypesEmpty,
        @NonNull RecyclerView recycler, @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.paymentTypesEmpty = paymentTypesEmpty;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentTypesBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // The loading child is checked first, so if it is absent the error names loading_view even
        // when other ids are missing too.
        missingId: {
            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Built before the other lookups, so an exception from the nested bind stops binding
            // at this point.
            LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

            id = R.id.payment_types_empty;
            TextView paymentTypesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTypesEmpty == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException when the outer view is not a
            // FrameLayout.
            return new PaymentTypesBinding((FrameLayout) rootView, binding_loadingView,
                    paymentTypesEmpty, recycler, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
