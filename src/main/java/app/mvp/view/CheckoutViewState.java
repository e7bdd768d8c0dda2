/*
 * Records each checkout view call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later can receive what it missed. Every public method follows one order:
 * build the command, pass it to viewCommands.beforeApply so its strategy can queue, replace or
 * ignore it, return early when no view is attached, call the same method on each view in views,
 * then call viewCommands.afterApply. Each inner command class stores the call's arguments, and its
 * apply replays one view method. The strategy class chosen in each constructor decides what is
 * kept. AddToEndSingleStrategy keeps the latest command of that class for replay.
 * OneExecutionStateStrategy keeps a command only until it has been delivered once. SkipStrategy
 * keeps nothing.
 */
package app.mvp.view;

import java.util.Date;
import java.util.List;

import app.catalog.CardModel;
import app.catalog.PaymentTypeModel;
import app.delivery.Address;
import app.delivery.Cart;
import app.delivery.CartItem;
import app.delivery.Compensation;
import app.delivery.OrderType.DeliveryType;
import app.delivery.User;
import app.settings.BonusSystemSettings;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Checkout View State
 */
public class CheckoutViewState extends MvpViewState<CheckoutView2> implements CheckoutView2 {

    /**
     * Replays showRetry. Under OneExecutionStateStrategy the command waits in the queue while no
     * view is attached and leaves it once delivered, so a recreated view does not get the retry
     * prompt again.
     */
    public class DismissStopListDialogCommand extends ViewCommand<CheckoutView2> {
        DismissStopListDialogCommand() {
            super("dismissStopListDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showRetry();
        }
    }

    @Override
    public void showRetry() {
        DismissStopListDialogCommand command = new DismissStopListDialogCommand();

        // beforeApply runs before the view check so that a call made while detached still enters
        // the command queue; moving it below the early return would lose such calls for the
        // queuing strategies.
        viewCommands.beforeApply(command);

        // With no view attached the method returns before afterApply, which leaves a one-execution
        // command pending, so the next view to attach receives it.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the direct call; the command object itself is only used for
        // queue bookkeeping and later replay.
        for (CheckoutView2 view : views) {
            view.showRetry();
        }

        // afterApply is where a one-execution command is taken back out of the queue, and it runs
        // only after the loop has reached every attached view.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideBanner() {
        // The command built here is SuccessChangeTimeCommand, whose apply calls hideBanner, so a
        // pending replay hides the banner once on the next attach.
        SuccessChangeTimeCommand command = new SuccessChangeTimeCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.hideBanner();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays hideBanner with no arguments; being one-execution, a hide issued while detached is
     * delivered once and then forgotten.
     */
    public class SuccessChangeTimeCommand extends ViewCommand<CheckoutView2> {
        SuccessChangeTimeCommand() {
            super("successChangeTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.hideBanner();
        }
    }

    /**
     * SkipStrategy stores nothing: an error raised while no view is attached is dropped and never
     * shown later, and a recreated view does not see it again.
     */
    public class ThrowErrorCommand extends ViewCommand<CheckoutView2> {
        /**
         * Holds the Throwable exactly as passed, so apply hands the same object to showError.
         */
        public final Throwable error;

        ThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        // Uses the Throwable overload; the two-string showError further down is a separate call
        // with its own command class.
        ThrowErrorCommand command = new ThrowErrorCommand(error);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding the new one,
     * so only the latest list is replayed: calling showCartItems with list A and then list B while
     * detached gives the next view only B.
     */
    public class CompensationAmountCommand extends ViewCommand<CheckoutView2> {
        /**
         * Kept by reference, so changes made to the list after the call are what a later replay
         * shows.
         */
        public final List<Compensation> compensation;

        CompensationAmountCommand(List<Compensation> compensation) {
            super("showCompensationAmount", AddToEndSingleStrategy.class);
            this.compensation = compensation;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showCartItems(compensation);
        }
    }

    @Override
    public void showCartItems(List<Compensation> compensation) {
        // Because this command stays queued after delivery, every view that attaches later,
        // including a recreated one, receives this list again.
        CompensationAmountCommand command = new CompensationAmountCommand(compensation);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showCartItems(compensation);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showPeriod with all three arguments. Under OneExecutionStateStrategy two calls made
     * while detached are both queued and both replayed in order on attach, each then removed.
     */
    public class ConfirmStopListDeliveryCommand extends ViewCommand<CheckoutView2> {
        /**
         * The stop list and both dates are stored as the references passed in; Date is mutable, so
         * changing them before replay changes what the view receives.
         */
        public final List<CartItem> stopList;
        public final Date newDeliveryTime;
        public final Date oldDeliveryTime;

        ConfirmStopListDeliveryCommand(List<CartItem> stopList, Date newDeliveryTime, Date oldDeliveryTime) {
            // The tag string is also used by ConfirmStopListCommand; this strategy adds and
            // removes each command object on its own, so the two do not replace each other.
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
            this.newDeliveryTime = newDeliveryTime;
            this.oldDeliveryTime = oldDeliveryTime;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showPeriod(stopList, newDeliveryTime, oldDeliveryTime);
        }
    }

    @Override
    public void showPeriod(List<CartItem> stopList, Date newDeliveryTime, Date oldDeliveryTime) {
        // Arguments are passed to the command in the same order as to the views, new time before
        // old time.
        ConfirmStopListDeliveryCommand command = new ConfirmStopListDeliveryCommand(stopList, newDeliveryTime, oldDeliveryTime);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showPeriod(stopList, newDeliveryTime, oldDeliveryTime);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the argument of setSubmitEnabled; with AddToEndSingleStrategy, calling it with true
     * and then false while detached leaves only false, which is what the next view applies.
     */
    public class EmailErrorCommand extends ViewCommand<CheckoutView2> {
        /**
         * Holds the show argument unchanged; apply passes it straight to setSubmitEnabled.
         */
        public final boolean visible;

        EmailErrorCommand(boolean show) {
            super("showEmailError", AddToEndSingleStrategy.class);
            visible = show;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.setSubmitEnabled(visible);
        }
    }

    @Override
    public void setSubmitEnabled(boolean show) {
        // Since the command is kept after delivery, a recreated view gets the last enabled state
        // restored without the presenter calling again.
        EmailErrorCommand command = new EmailErrorCommand(show);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.setSubmitEnabled(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showConfirm. It has no arguments, so repeated calls collapse into one queued entry
     * and a view attaching later calls showConfirm once; the entry stays, so each later attach
     * repeats it.
     */
    public class AddressErrorCommand extends ViewCommand<CheckoutView2> {
        AddressErrorCommand() {
            super("showAddressError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showConfirm();
        }
    }

    @Override
    public void showConfirm() {
        // The command class created here is AddressErrorCommand; a maintainer searching for
        // showConfirm's queue behaviour should look at that class's strategy.
        AddressErrorCommand command = new AddressErrorCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showConfirm();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution command for the two-argument showMessage; the bonus count is a String passed
     * through unformatted.
     */
    public class BonusSwitcherCommand extends ViewCommand<CheckoutView2> {
        public final String countBonus;
        public final boolean visibleBonusProgram;

        BonusSwitcherCommand(String countBonus, boolean isVisibleBonusProgram) {
            super("showBonusSwitcher", OneExecutionStateStrategy.class);
            this.countBonus = countBonus;
            this.visibleBonusProgram = isVisibleBonusProgram;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showMessage(countBonus, visibleBonusProgram);
        }
    }

    /**
     * This overload takes a count and a visibility flag; the single-String showMessage below uses
     * a different command class and strategy.
     */
    @Override
    public void showMessage(String countBonus, boolean isVisibleBonusProgram) {
        BonusSwitcherCommand command = new BonusSwitcherCommand(countBonus, isVisibleBonusProgram);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showMessage(countBonus, isVisibleBonusProgram);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy means a message sent while no view is attached is lost, unlike the two-argument
     * showMessage above, which waits for the next view.
     */
    public class ErrorMessageCommand extends ViewCommand<CheckoutView2> {
        public final String message;

        ErrorMessageCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // The queue never holds this command, so beforeApply and afterApply leave no trace of it.
        ErrorMessageCommand command = new ErrorMessageCommand(message);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showEmptyCart once on the next attach and is then removed, so a recreated view does
     * not replay it.
     */
    public class SelfDeliveryCommand extends ViewCommand<CheckoutView2> {
        SelfDeliveryCommand() {
            super("showSelfDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showEmptyCart();
        }
    }

    @Override
    public void showEmptyCart() {
        // The command built for showEmptyCart is SelfDeliveryCommand.
        SelfDeliveryCommand command = new SelfDeliveryCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showEmptyCart();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the enabled flag, delivery type and payment model from one call together, so a replay
     * restores all three as they were given and never mixes values from different calls.
     */
    public class EnabledPayButtonCommand extends ViewCommand<CheckoutView2> {
        public final boolean isEnabled;
        public final DeliveryType type;
        public final PaymentTypeModel paymentTypeModel;

        EnabledPayButtonCommand(boolean isEnabled, DeliveryType type, PaymentTypeModel paymentTypeModel) {
            super("enabledPayButton", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
            this.type = type;
            this.paymentTypeModel = paymentTypeModel;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
              mvpView.showPaymentState(isEnabled, type, paymentTypeModel);
        }
    }

    @Override
    public void showPaymentState(boolean isEnabled, DeliveryType type, PaymentTypeModel paymentTypeModel) {
        // Only the newest EnabledPayButtonCommand survives in the queue; earlier payment states
        // are discarded when this one is added.
        EnabledPayButtonCommand command = new EnabledPayButtonCommand(isEnabled, type, paymentTypeModel);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showPaymentState(isEnabled, type, paymentTypeModel);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution carrier for showBadge; the Integer may be null and is passed through without
     * unboxing, so no null check is needed here.
     */
    public class CurrentOrderCommand extends ViewCommand<CheckoutView2> {

        public final Integer orderNumber;

        CurrentOrderCommand(Integer orderNumber) {
            super("showCurrentOrder", OneExecutionStateStrategy.class);
            this.orderNumber = orderNumber;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showBadge(orderNumber);
        }
    }

    @Override
    public void showBadge(Integer orderNumber) {
        // A badge call made while detached is delivered on the next attach and not repeated after
        // view recreation.
        CurrentOrderCommand command = new CurrentOrderCommand(orderNumber);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showBadge(orderNumber);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps the last payment type, email flag, cart and card list for
     * replay; the cart and list are stored by reference, not copied.
     */
    public class UpdatePaymentTypePanelCommand extends ViewCommand<CheckoutView2> {
        public final PaymentTypeModel currentPaymentType;
        public final boolean hasEmail;
        public final Cart cart;
        public final List<User.PaymentCard> cards;

        UpdatePaymentTypePanelCommand(PaymentTypeModel currentPaymentType, boolean hasEmail, Cart cart, List<User.PaymentCard> cards) {
            super("updatePaymentTypePanel", AddToEndSingleStrategy.class);
            this.currentPaymentType = currentPaymentType;
            this.hasEmail = hasEmail;
            this.cart = cart;
            this.cards = cards;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showOrderSummary(currentPaymentType, hasEmail, cart, cards);
        }
    }

    @Override
    public void showOrderSummary(PaymentTypeModel currentPaymentType, boolean hasEmail, Cart cart, List<User.PaymentCard> cards) {
        // Repeated calls while detached leave one pending command, the latest, so the view draws
        // the summary once with current data.
        UpdatePaymentTypePanelCommand command = new UpdatePaymentTypePanelCommand(currentPaymentType, hasEmail, cart, cards);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showOrderSummary(currentPaymentType, hasEmail, cart, cards);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showAddresses with the cart and address list from the latest call; the entry stays
     * queued, so each re-attached view receives it.
     */
    public class UpdateCartInfoCommand extends ViewCommand<CheckoutView2> {
        public final Cart cart;
        public final List<Address> addresses;

        UpdateCartInfoCommand(Cart cart, List<Address> addresses) {
            super("updateCartInfo", AddToEndSingleStrategy.class);
            this.cart = cart;
            this.addresses = addresses;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showAddresses(cart, addresses);
        }
    }

    @Override
    public void showAddresses(Cart cart, List<Address> addresses) {
        // This command class replaces only its own earlier instances, not
        // UpdateDeliveryInfoPanelCommand, even though both carry a cart.
        UpdateCartInfoCommand command = new UpdateCartInfoCommand(cart, addresses);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showAddresses(cart, addresses);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution: a navigation requested while detached is performed once on the next attach
     * and is not repeated when the view is recreated afterwards.
     */
    public class NavigateToPaymentCommand extends ViewCommand<CheckoutView2> {
        /**
         * The four strings are stored and passed in the same order as the showCheckoutDetails
         * parameters.
         */
        public final String url;
        public final String qrUrl;
        public final String bankInvoiceId;
        public final String bankCachedPackage;

        NavigateToPaymentCommand(String url, String qrUrl, String bankInvoiceId, String bankCachedPackage) {
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.url = url;
            this.qrUrl = qrUrl;
            this.bankInvoiceId = bankInvoiceId;
            this.bankCachedPackage = bankCachedPackage;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showCheckoutDetails(url, qrUrl, bankInvoiceId, bankCachedPackage);
        }
    }

    /**
     * Its apply calls the two-string showError overload with key and gateway, not the Throwable
     * version.
     */
    public class NavigateToCloudPaymentCommand extends ViewCommand<CheckoutView2> {
        public final String key;
        public final String gateway;

        NavigateToCloudPaymentCommand(String key, String gateway) {
            super("navigateToCloudPayment", OneExecutionStateStrategy.class);
            this.key = key;
            this.gateway = gateway;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showError(key, gateway);
        }
    }

    @Override
    public void showCheckoutDetails(String url, String qrUrl, String bankInvoiceId, String bankCachedPackage) {
        // The command class for showCheckoutDetails is NavigateToPaymentCommand.
        NavigateToPaymentCommand command = new NavigateToPaymentCommand(url, qrUrl, bankInvoiceId, bankCachedPackage);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showCheckoutDetails(url, qrUrl, bankInvoiceId, bankCachedPackage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String key, String gateway) {
        // Queued until delivered once, unlike showError(Throwable), which is dropped if no view is
        // attached.
        NavigateToCloudPaymentCommand command = new NavigateToCloudPaymentCommand(key, gateway);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showError(key, gateway);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSuccess once; after delivery it is gone from the queue.
     */
    public class NavigateToMenuCommand extends ViewCommand<CheckoutView2> {
        NavigateToMenuCommand() {
            super("navigateToMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        // A success call issued while detached reaches the next attached view exactly as if it had
        // been called then.
        NavigateToMenuCommand command = new NavigateToMenuCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showWarning with bankInvoiceId first and url second, the same order as the method
     * parameters.
     */
    public class NavigateToSberPayCommand extends ViewCommand<CheckoutView2> {
        public final String bankInvoiceId;
        public final String url;

        NavigateToSberPayCommand(String bankInvoiceId, String url) {
            super("navigateToSberPay", OneExecutionStateStrategy.class);
            this.bankInvoiceId = bankInvoiceId;
            this.url = url;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showWarning(bankInvoiceId, url);
        }
    }

    @Override
    public void showWarning(String bankInvoiceId, String url) {
        // One-execution, so the warning is not shown again to a recreated view after it has been
        // delivered.
        NavigateToSberPayCommand command = new NavigateToSberPayCommand(bankInvoiceId, url);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showWarning(bankInvoiceId, url);
        }

        viewCommands.afterApply(command);
    }

    public class ShimmerCommand extends ViewCommand<CheckoutView2> {
        public final boolean show;

        ShimmerCommand(boolean show) {
            // One-execution: this progress flag is not part of restored state. If
            // showProgress(true) was delivered and the view is recreated, the new view gets no
            // progress call.
            super("showShimmer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showProgress(show);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // By contrast, showOverlay uses LoadingCommand with AddToEndSingleStrategy, so its last
        // value is restored on recreation while this one is not.
        ShimmerCommand command = new ShimmerCommand(show);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showItems with the stop list; shares its tag string with
     * ConfirmStopListDeliveryCommand but is a separate queue entry.
     */
    public class ConfirmStopListCommand extends ViewCommand<CheckoutView2> {
        public final List<CartItem> stopList;

        ConfirmStopListCommand(List<CartItem> stopList) {
            super("showConfirmStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showItems(stopList);
        }
    }

    @Override
    public void showItems(List<CartItem> stopList) {
        // A list passed while detached waits in the queue and is delivered once to the next view.
        ConfirmStopListCommand command = new ConfirmStopListCommand(stopList);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showItems(stopList);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: a time-changing request made while no view is attached is lost, so the caller
     * has to issue it again once a view is present.
     */
    public class TimeChangingDialogCommand extends ViewCommand<CheckoutView2> {
        /**
         * Both dates are kept by reference and both flags as given; apply passes all four in
         * constructor order.
         */
        public final Date minDate;
        public final Date currentCartDate;
        public final boolean isDelivery;
        public final boolean isRestaurant;

        TimeChangingDialogCommand(Date minDate, Date currentCartDate,
                                  boolean isDelivery, boolean isRestaurant) {
            super("showTimeChangingDialog", SkipStrategy.class);
            this.minDate = minDate;
            this.currentCartDate = currentCartDate;
            this.isDelivery = isDelivery;
            this.isRestaurant = isRestaurant;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showDateRange(minDate, currentCartDate, isDelivery, isRestaurant);
        }
    }

    @Override
    public void showDateRange(Date minDate,
                              Date currentCartDate,
                              boolean isDelivery,
                              boolean isRestaurant) {
        // Nothing is queued for this call, so the early return below simply discards it when
        // detached.
        TimeChangingDialogCommand command = new TimeChangingDialogCommand(minDate, currentCartDate, isDelivery, isRestaurant);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showDateRange(minDate, currentCartDate, isDelivery, isRestaurant);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideError, once, on the next attach.
     */
    public class ConfirmIngredientChangeDialogCommand extends ViewCommand<CheckoutView2> {
        ConfirmIngredientChangeDialogCommand() {
            super("showConfirmIngredientChangeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.hideError();
        }
    }

    @Override
    public void hideError() {
        // The command class built for hideError is ConfirmIngredientChangeDialogCommand.
        ConfirmIngredientChangeDialogCommand command = new ConfirmIngredientChangeDialogCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.hideError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showHint. AddToEndSingleStrategy keeps only the latest message and keeps it after
     * delivery, so every later attach, including recreation, shows that hint again.
     */
    public class ErrorDialogCommand extends ViewCommand<CheckoutView2> {
        public final String message;

        ErrorDialogCommand(String message) {
            super("showErrorDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showHint(message);
        }
    }

    @Override
    public void showHint(String message) {
        // Calling showHint("a") then showHint("b") while detached leaves one entry with "b" for
        // the next view.
        ErrorDialogCommand command = new ErrorDialogCommand(message);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showHint(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skip-strategy carrier for showErrorRes; the int is passed unchanged and is dropped if no
     * view is attached.
     */
    public class ErrorCodeCommand extends ViewCommand<CheckoutView2> {
        public final int errorCode;

        ErrorCodeCommand(int errorCode) {
            super("showError", SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showErrorRes(errorCode);
        }
    }

    @Override
    public void showErrorRes(int errorRes) {
        // The parameter errorRes becomes the command's errorCode field; the value is the same int.
        ErrorCodeCommand command = new ErrorCodeCommand(errorRes);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showErrorRes(errorRes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showAddress with the cart and delivery type from the latest call; kept for every
     * later attach.
     */
    public class UpdateDeliveryInfoPanelCommand extends ViewCommand<CheckoutView2> {
        public final Cart cart;
        public final DeliveryType type;

        UpdateDeliveryInfoPanelCommand(Cart cart, DeliveryType type) {
            super("updateDeliveryInfoPanel", AddToEndSingleStrategy.class);
            this.cart = cart;
            this.type = type;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showAddress(cart, type);
        }
    }

    @Override
    public void showAddress(Cart cart, DeliveryType type) {
        // A newer call replaces the pending one, so a view never replays an outdated delivery
        // panel.
        UpdateDeliveryInfoPanelCommand command = new UpdateDeliveryInfoPanelCommand(cart, type);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showAddress(cart, type);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution carrier for showOrderDetails; all five arguments wait in the queue as plain
     * fields until a view receives them once.
     */
    public class ConfirmTimeDialogCommand extends ViewCommand<CheckoutView2> {
        public final String message;
        public final DeliveryType type;
        public final Date date;
        public final String gtoken;
        public final CardModel paymentCard;

        ConfirmTimeDialogCommand(String message, DeliveryType type, Date date, String gtoken, CardModel paymentCard) {
            super("showConfirmTimeDialog", OneExecutionStateStrategy.class);
            this.message = message;
            this.type = type;
            this.date = date;
            this.gtoken = gtoken;
            this.paymentCard = paymentCard;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showOrderDetails(message, type, date, gtoken, paymentCard);
        }
    }

    @Override
    public void showOrderDetails(String message,
                          DeliveryType type,
                          Date date,
                          String gtoken,
                          CardModel paymentCard) {
        // Arguments go to the command and to each view in the same order: message, type, date,
        // gtoken, paymentCard.
        ConfirmTimeDialogCommand command = new ConfirmTimeDialogCommand(message, type, date, gtoken, paymentCard);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showOrderDetails(message, type, date, gtoken, paymentCard);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showNoItems; with AddToEndSingleStrategy it remains queued after delivery, so a
     * recreated view calls showNoItems again.
     */
    public class PaymentErrorCommand extends ViewCommand<CheckoutView2> {
        PaymentErrorCommand() {
            super("showPaymentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showNoItems();
        }
    }

    @Override
    public void showNoItems() {
        // The command class for showNoItems is PaymentErrorCommand.
        PaymentErrorCommand command = new PaymentErrorCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showNoItems();
        }

        viewCommands.afterApply(command);
    }

    public class CreationErrorCommand extends ViewCommand<CheckoutView2> {
        CreationErrorCommand() {
            // Skip strategy: a showLoading issued while no view is attached is dropped.
            super("showCreationError", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // Differs from showOverlay's LoadingCommand: that one stores a flag and is replayed, while
        // this command is never stored.
        CreationErrorCommand command = new CreationErrorCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideNotice once on the next attach and is then removed from the queue.
     */
    public class StopListDialogCommand extends ViewCommand<CheckoutView2> {
        StopListDialogCommand() {
            super("showStopListDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.hideNotice();
        }
    }

    @Override
    public void hideNotice() {
        StopListDialogCommand command = new StopListDialogCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.hideNotice();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showOverlay. Calling showOverlay(true) then showOverlay(false) leaves a single entry
     * holding false, so a recreated view ends with the overlay off.
     */
    public class LoadingCommand extends ViewCommand<CheckoutView2> {
        /**
         * Holds the value argument of showOverlay as given.
         */
        public final boolean show;

        LoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = value;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showOverlay(show);
        }
    }

    @Override
    public void showOverlay(boolean value) {
        LoadingCommand command = new LoadingCommand(value);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showOverlay(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the showContact arguments; privateHouse is a boxed Boolean and may be null, passed
     * through as is, while selfOrderType is a primitive.
     */
    public class UpdateAddressInfoCommand extends ViewCommand<CheckoutView2> {
        public final String title;
        public final String subtitle;
        public final Boolean privateHouse;
        public final boolean selfOrderType;

        UpdateAddressInfoCommand(String title, String subtitle, Boolean isPrivateHouse, boolean isSelfOrderType) {
            super("updateAddressInfo", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.privateHouse = isPrivateHouse;
            this.selfOrderType = isSelfOrderType;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showContact(title, subtitle, privateHouse, selfOrderType);
        }
    }

    @Override
    public void showContact(String title, String subtitle, Boolean isPrivateHouse, boolean isSelfOrderType) {
        // AddToEndSingleStrategy keeps only the latest title, subtitle and flags for any view that
        // attaches later.
        UpdateAddressInfoCommand command = new UpdateAddressInfoCommand(title, subtitle, isPrivateHouse, isSelfOrderType);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showContact(title, subtitle, isPrivateHouse, isSelfOrderType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showNotice with the settings object and visibility flag from the latest call, kept
     * for every later attach.
     */
    public class UpdateBonusSettingsInfoCommand extends ViewCommand<CheckoutView2> {
        public final BonusSystemSettings settings;
        public final boolean isVisibleBonusInfo;

        UpdateBonusSettingsInfoCommand(BonusSystemSettings settings, boolean isVisibleBonusInfo) {
            super("updateBonusSettingsInfo", AddToEndSingleStrategy.class);
            this.settings = settings;
            this.isVisibleBonusInfo = isVisibleBonusInfo;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showNotice(settings, isVisibleBonusInfo);
        }
    }

    @Override
    public void showNotice(BonusSystemSettings settings, boolean isVisibleBonusInfo) {
        // The settings object is stored by reference, so a replay reflects any changes made to it
        // after this call.
        UpdateBonusSettingsInfoCommand command = new UpdateBonusSettingsInfoCommand(settings, isVisibleBonusInfo);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showNotice(settings, isVisibleBonusInfo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays clearForm once on the next attach; afterwards it is removed, so a recreated view
     * keeps whatever its form shows.
     */
    public class ShowMapCommand extends ViewCommand<CheckoutView2> {
        ShowMapCommand() {
            super("showMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.clearForm();
        }
    }

    @Override
    public void clearForm() {
        // The command class built for clearForm is ShowMapCommand.
        ShowMapCommand command = new ShowMapCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.clearForm();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setSpinnerVisible with the stored flag; the latest value is kept and restored to
     * each re-attached view.
     */
    public class CompensationLayoutCommand extends ViewCommand<CheckoutView2> {
        public final boolean canUseCompensation;

        CompensationLayoutCommand(boolean canUseCompensation) {
            super("showCompensationLayout", AddToEndSingleStrategy.class);
            this.canUseCompensation = canUseCompensation;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.setSpinnerVisible(canUseCompensation);
        }
    }

    @Override
    public void setSpinnerVisible(boolean canUseCompensation) {
        // The parameter is named canUseCompensation here and in the command, and it is the value
        // passed to setSpinnerVisible.
        CompensationLayoutCommand command = new CompensationLayoutCommand(canUseCompensation);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.setSpinnerVisible(canUseCompensation);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showCoupon with the address; only the latest address is kept, and it stays queued
     * after delivery.
     */
    public class AddressConfirmationCommand extends ViewCommand<CheckoutView2> {
        public final Address address;

        AddressConfirmationCommand(Address address) {
            super("showAddressConfirmation", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showCoupon(address);
        }
    }

    @Override
    public void showCoupon(Address address) {
        // The Address is stored by reference, so a replay uses the object as it is at replay time.
        AddressConfirmationCommand command = new AddressConfirmationCommand(address);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showCoupon(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skip-strategy command for showDefaultError; a call made while detached is dropped.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<CheckoutView2> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CheckoutView2 view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skip-strategy carrier for showMessageFormatted; the argument array is stored as the same
     * array object and passed back unchanged.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<CheckoutView2> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CheckoutView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // Called with only a resource id, varargs gives formatArgs as an empty array of length 0;
        // called as showMessageFormatted(id, "a", 2), it is an array of length 2, and that same
        // array reaches each view.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each view receives the array as its varargs argument, not wrapped in another array,
        // because an Object[] fills the Object... parameter directly.
        for (CheckoutView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
