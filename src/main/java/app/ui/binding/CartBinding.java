/*
 * Holds typed references to the cart screen's views, all found once under a FrameLayout root. The
 * static bind method looks up each child by id in a fixed order. It wraps the empty-state and
 * loading sub-layouts in their own binding objects and passes everything to the private
 * constructor, so an instance exists only when every lookup succeeded. When a lookup fails, bind
 * stops at that point and throws, naming the missing id. All fields are final, so the set of bound
 * views never changes after binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.PromoInput;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class CartBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout. It is kept private and reached through getRoot. bind
     * never searches for it by id but casts it from its argument.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout additionalCard;

    @NonNull
    public final TextView additionalTitle;

    @NonNull
    public final RecyclerView cartRecycler;

    @NonNull
    public final ChipGroup chipGroupAdditionalItems;

    /**
     * This is a nested binding rather than a view. It is built from the child found under the
     * empty-message id, and that child's own views are reached through it.
     */
    @NonNull
    public final EmptyStateBinding layoutEmptyMessage;

    @NonNull
    public final AppCompatTextView layoutPriceTitle;

    /**
     * Also a nested binding, made from the child found under loading_view once that child passed
     * its null check.
     */
    @NonNull
    public final LoadingViewBinding loadingView;

    @NonNull
    public final TextView maxAmount;

    @NonNull
    public final TextView minimumAmount;

    @NonNull
    public final ConstraintLayout nextLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Typed as the custom promo input component, because bind casts the view found under
     * promo_input to it.
     */
    @NonNull
    public final PromoInput promoInput;

    @NonNull
    public final RecyclerView promoRecycler;

    @NonNull
    public final RecyclerView recommendedRecycler;

    @NonNull
    public final TextView recommendedTitle;

    @NonNull
    public final NestedScrollView scrollDeliveryLayout;

    @NonNull
    public final GoulashButton submit;

    @NonNull
    public final GoulashToolbar title;

    @NonNull
    public final AppCompatTextView tvPricesInfo;

    /**
     * A ConstraintLayout Barrier helper. It is looked up and required like any visible view, so
     * the layout must give it this id or bind fails.
     */
    @NonNull
    public final Barrier verticalBarrier;

    /**
     * Private, so instances come only from bind, which calls it only after every argument was
     * found. It just stores the references.
     */
    private CartBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout additionalCard,
        @NonNull TextView additionalTitle, @NonNull RecyclerView cartRecycler,
        @NonNull ChipGroup chipGroupAdditionalItems,
        @NonNull EmptyStateBinding layoutEmptyMessage, @NonNull AppCompatTextView layoutPriceTitle,
        @NonNull LoadingViewBinding loadingView, @NonNull TextView maxAmount,
        @NonNull TextView minimumAmount, @NonNull ConstraintLayout nextLayout,
        @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
        @NonNull PromoInput promoInput, @NonNull RecyclerView promoRecycler,
        @NonNull RecyclerView recommendedRecycler, @NonNull TextView recommendedTitle,
        @NonNull NestedScrollView scrollDeliveryLayout, @NonNull GoulashButton submit,
        @NonNull GoulashToolbar title, @NonNull AppCompatTextView tvPricesInfo,
        @NonNull Barrier verticalBarrier) {
        this.rootView = rootView;
        this.additionalCard = additionalCard;
        this.additionalTitle = additionalTitle;
        this.cartRecycler = cartRecycler;
        this.chipGroupAdditionalItems = chipGroupAdditionalItems;
        this.layoutEmptyMessage = layoutEmptyMessage;
        this.layoutPriceTitle = layoutPriceTitle;
        this.loadingView = loadingView;
        this.maxAmount = maxAmount;
        this.minimumAmount = minimumAmount;
        this.nextLayout = nextLayout;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.promoInput = promoInput;
        this.promoRecycler = promoRecycler;
        this.recommendedRecycler = recommendedRecycler;
        this.recommendedTitle = recommendedTitle;
        this.scrollDeliveryLayout = scrollDeliveryLayout;
        this.submit = submit;
        this.title = title;
        this.tvPricesInfo = tvPricesInfo;
        this.verticalBarrier = verticalBarrier;
    }

    /**
     * Returns the FrameLayout root, narrowing the View return type that ViewBinding declares.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated cart layout. Throws NullPointerException naming the first missing
     * id, or ClassCastException if rootView is not a FrameLayout or a found view has another type.
     */
    @NonNull
    public static CartBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // This is a labeled block: any break jumps past the return to the error code below, and id
        // still holds the id that was not found. Lookups run in declaration order, so only the
        // first missing view is reported and later ones are never checked.
        missingId: {
            id = R.id.additionalCard;
            // Each result is cast to the field's type before the null check. Casting null passes,
            // so a missing view reaches the check, while a view of the wrong type throws
            // ClassCastException at once.
            ConstraintLayout additionalCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (additionalCard == null) {
                break missingId;
            }

            id = R.id.additional_title;
            TextView additionalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (additionalTitle == null) {
                break missingId;
            }

            id = R.id.cartRecycler;
            RecyclerView cartRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cartRecycler == null) {
                break missingId;
            }

            id = R.id.chipGroupAdditionalItems;
            ChipGroup chipGroupAdditionalItems = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroupAdditionalItems == null) {
                break missingId;
            }

            id = R.id.layout_empty_message;
            // Fetched as a plain View because the field stores a binding made from it, not the
            // view. The typed binding is created only after the null check.
            View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyMessage == null) {
                break missingId;
            }
            // Hands the child to EmptyStateBinding.bind. Any exception from that call propagates
            // from here, before the remaining lookups run.
            EmptyStateBinding binding_layoutEmptyMessage = EmptyStateBinding.bind(layoutEmptyMessage);

            id = R.id.layoutPriceTitle;
            AppCompatTextView layoutPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceTitle == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Same pattern as the empty-message binding: the loading child is wrapped only once it
            // is known to be non-null.
            LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

            id = R.id.maxAmount;
            TextView maxAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxAmount == null) {
                break missingId;
            }

            id = R.id.minimumAmount;
            TextView minimumAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minimumAmount == null) {
                break missingId;
            }

            id = R.id.next_layout;
            ConstraintLayout nextLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.promo_input;
            PromoInput promoInput = (PromoInput) ViewBindings.findChildViewById(rootView, id);
            if (promoInput == null) {
                break missingId;
            }

            id = R.id.promoRecycler;
            RecyclerView promoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (promoRecycler == null) {
                break missingId;
            }

            id = R.id.recommendedRecycler;
            RecyclerView recommendedRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedRecycler == null) {
                break missingId;
            }

            id = R.id.recommendedTitle;
            TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedTitle == null) {
                break missingId;
            }

            id = R.id.scroll_delivery_layout;
            NestedScrollView scrollDeliveryLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollDeliveryLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            GoulashButton submit = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This id is read from the ru.velrovio.sdk R class, not the app's. The lookup depends
            // on that constant matching the toolbar's id in this layout.
            id = ru.velrovio.sdk.R.id.title;
            GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvPricesInfo;
            AppCompatTextView tvPricesInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPricesInfo == null) {
                break missingId;
            }

            id = R.id.verticalBarrier;
            Barrier verticalBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (verticalBarrier == null) {
                break missingId;
            }

            // The root is not looked up by id but cast from the argument. If it is not a
            // FrameLayout, ClassCastException is thrown here, after all twenty-one child lookups
            // have passed.
            return new CartBinding((FrameLayout) rootView, additionalCard, additionalTitle,
                    cartRecycler, chipGroupAdditionalItems, binding_layoutEmptyMessage,
                    layoutPriceTitle, binding_loadingView, maxAmount, minimumAmount, nextLayout,
                    progressBar, progressLayout, promoInput, promoRecycler, recommendedRecycler,
                    recommendedTitle, scrollDeliveryLayout, submit, title, tvPricesInfo,
                    verticalBarrier);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, for example a package name followed by :id/submit, so the
        // message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get this unchecked exception instead of a null binding, so bind never returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
