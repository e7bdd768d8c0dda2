/*
 * Binds the order details screen, a ConstraintLayout root holding the order's date, status,
 * address, price breakdown, product list, action buttons and a nested loading view. bind is the
 * only way to build an instance. It resolves twenty-three children in a fixed order, stops at the
 * first one absent and throws a NullPointerException naming it. The loading view is not stored as
 * a raw View: it is found by id and then wrapped through LoadingViewBinding.bind, so this binding
 * owns a nested binding for that subtree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class OrderDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id dateOrder.
     */
    public final AppCompatTextView orderDate;

    public final TextView deliveryPriceAmount;

    public final LinearLayout deliveryPriceLayout;

    public final AppCompatTextView finishedOrderStatusValue;

    public final LinearLayout layoutBottom;

    /**
     * A nested binding rather than a view, created by LoadingViewBinding.bind from the
     * loading_view child during bind.
     */
    public final LoadingViewBinding loadingView;

    public final AppCompatTextView orderAddress;

    public final RelativeLayout orderAddressLayout;

    public final AppCompatTextView orderAddressPostfix;

    public final TextView orderAddressType;

    public final ConstraintLayout orderButtonsLayout;

    public final LinearLayout orderMainLayout;

    public final NestedScrollView orderMainScroll;

    public final GoulashButton orderRepeatButton;

    public final TextView priceAmount;

    public final LinearLayout priceLayout;

    public final RecyclerView productsRecyclerView;

    public final AppCompatTextView productsTitle;

    /**
     * Despite its name this is a design-system button found by id rating, not a rating widget.
     */
    public final GoulashButton rating;

    public final AppCompatTextView titleOrder;

    public final ConstraintLayout toolbarOrderLayout;

    public final TextView totalAmountClean;

    public final LinearLayout totalAmountLayout;

    /**
     * Arguments follow the same order as the lookups in bind. Since the constructor is private and
     * only bind calls it, every argument is non-null once construction is reached.
     */
    private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView orderDate, @NonNull TextView deliveryPriceAmount,
            @NonNull LinearLayout deliveryPriceLayout,
            @NonNull AppCompatTextView finishedOrderStatusValue,
            @NonNull LinearLayout layoutBottom, @NonNull LoadingViewBinding loadingView,
            @NonNull AppCompatTextView orderAddress, @NonNull RelativeLayout orderAddressLayout,
            @NonNull AppCompatTextView orderAddressPostfix, @NonNull TextView orderAddressType,
            @NonNull ConstraintLayout orderButtonsLayout, @NonNull LinearLayout orderMainLayout,
            @NonNull NestedScrollView orderMainScroll, @NonNull GoulashButton orderRepeatButton,
            @NonNull TextView priceAmount, @NonNull LinearLayout priceLayout,
            @NonNull RecyclerView productsRecyclerView,
            @NonNull AppCompatTextView productsTitle, @NonNull GoulashButton rating,
            @NonNull AppCompatTextView titleOrder,
            @NonNull ConstraintLayout toolbarOrderLayout, @NonNull TextView totalAmountClean,
            @NonNull LinearLayout totalAmountLayout) {
        this.rootView = rootView;
        this.orderDate = orderDate;
        this.deliveryPriceAmount = deliveryPriceAmount;
        this.deliveryPriceLayout = deliveryPriceLayout;
        this.finishedOrderStatusValue = finishedOrderStatusValue;
        this.layoutBottom = layoutBottom;
        this.loadingView = loadingView;
        this.orderAddress = orderAddress;
        this.orderAddressLayout = orderAddressLayout;
        this.orderAddressPostfix = orderAddressPostfix;
        this.orderAddressType = orderAddressType;
        this.orderButtonsLayout = orderButtonsLayout;
        this.orderMainLayout = orderMainLayout;
        this.orderMainScroll = orderMainScroll;
        this.orderRepeatButton = orderRepeatButton;
        this.priceAmount = priceAmount;
        this.priceLayout = priceLayout;
        this.productsRecyclerView = productsRecyclerView;
        this.productsTitle = productsTitle;
        this.rating = rating;
        this.titleOrder = titleOrder;
        this.toolbarOrderLayout = toolbarOrderLayout;
        this.totalAmountClean = totalAmountClean;
        this.totalAmountLayout = totalAmountLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the resource that was
        // not found. Only that id reaches the message after the block.
        missingId: {
            id = R.id.dateOrder;
            AppCompatTextView orderDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = R.id.deliveryPriceAmount;
            TextView deliveryPriceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceAmount == null) {
                break missingId;
            }

            id = R.id.deliveryPriceLayout;
            LinearLayout deliveryPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceLayout == null) {
                break missingId;
            }

            // Ids in this layout mix snake_case and camelCase names. Each constant must match the
            // layout's ids, so a rename on one side only makes bind throw at this step.
            id = R.id.finished_order_status_value;
            AppCompatTextView finishedOrderStatusValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (finishedOrderStatusValue == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // Found as a plain View with no cast, because its content is resolved by the nested
            // binding below.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // This call sits outside the break path, so any exception thrown inside
            // LoadingViewBinding.bind propagates unchanged and does not produce the missing-id
            // message below.
            LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

            id = R.id.orderAddress;
            AppCompatTextView orderAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderAddress == null) {
                break missingId;
            }

            id = R.id.order_address_layout;
            RelativeLayout orderAddressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderAddressLayout == null) {
                break missingId;
            }

            id = R.id.orderAddressPostfix;
            AppCompatTextView orderAddressPostfix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderAddressPostfix == null) {
                break missingId;
            }

            id = R.id.order_address_type;
            TextView orderAddressType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderAddressType == null) {
                break missingId;
            }

            id = R.id.order_buttons_layout;
            ConstraintLayout orderButtonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderButtonsLayout == null) {
                break missingId;
            }

            id = R.id.order_main_layout;
            LinearLayout orderMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderMainLayout == null) {
                break missingId;
            }

            // The scroll container is bound separately from the layout it holds, so both the
            // scroll view and order_main_layout must exist.
            id = R.id.order_main_scroll;
            NestedScrollView orderMainScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (orderMainScroll == null) {
                break missingId;
            }

            id = R.id.order_repeat_button;
            GoulashButton orderRepeatButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (orderRepeatButton == null) {
                break missingId;
            }

            id = R.id.priceAmount;
            TextView priceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceAmount == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.productsRecyclerView;
            // The product list is only located here; it gets no adapter or layout manager in this
            // class.
            RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productsRecyclerView == null) {
                break missingId;
            }

            id = R.id.productsTitle;
            AppCompatTextView productsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (productsTitle == null) {
                break missingId;
            }

            // The id rating is cast to the design-system button type, so the view under that id
            // must be of that type.
            id = R.id.rating;
            GoulashButton rating = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.titleOrder;
            AppCompatTextView titleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleOrder == null) {
                break missingId;
            }

            id = R.id.toolbarOrderLayout;
            ConstraintLayout toolbarOrderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarOrderLayout == null) {
                break missingId;
            }

            // The total amount text and its surrounding layout are separate lookups, and the price
            // and delivery rows follow the same text-plus-layout pattern.
            id = R.id.totalAmountClean;
            TextView totalAmountClean = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalAmountClean == null) {
                break missingId;
            }

            id = R.id.totalAmountLayout;
            LinearLayout totalAmountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLayout == null) {
                break missingId;
            }

            // The argument order must line up with the constructor's parameter list. Swapping two
            // views of the same type, such as two LinearLayouts, would compile but bind the wrong
            // views.
            return new OrderDetailsBinding((ConstraintLayout) rootView, orderDate,
                    deliveryPriceAmount, deliveryPriceLayout, finishedOrderStatusValue, layoutBottom,
                    binding_loadingView, orderAddress, orderAddressLayout,
                    orderAddressPostfix, orderAddressType, orderButtonsLayout, orderMainLayout,
                    orderMainScroll, orderRepeatButton, priceAmount, priceLayout,
                    productsRecyclerView, productsTitle, rating, titleOrder,
                    toolbarOrderLayout, totalAmountClean, totalAmountLayout);
        }
        // For example, if every view through order_address_type is found but order_buttons_layout
        // is absent, id holds R.id.order_buttons_layout and the message names it. None of the
        // later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
