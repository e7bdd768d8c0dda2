/*
 * Moxy view state for FilterView: each FilterView call is wrapped in a tagged ViewCommand, handed
 * to viewCommands.beforeApply, forwarded to every attached view and finished with afterApply,
 * returning early when no view is attached. The card field state and the amount keep their latest
 * command per tag and are replayed to views that attach later. showProductCard is queued for one
 * delivery, while errors and messages use SkipStrategy and reach only views attached at the call.
 */
package app.mvp.view;

import app.catalog.CardModel;
import app.model.CardFieldError;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentViewState extends MvpViewState<FilterView> implements FilterView {

    @Override
    public void showPromo(CardFieldError state) {
        // Two field-error states in a row leave only the second queued, since
        // AddToEndSingleStrategy drops the older showInputError command.
        ShowInputErrorCommand command = new ShowInputErrorCommand(state);
        viewCommands.beforeApply(command);

        // Stopping here before afterApply keeps any queued command in place for the next attach.
        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showPromo(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPrice(float totalAmountClean) {
        // A view that attaches later gets showPrice with the last amount passed, for example
        // 120.5f after calls with 80f and then 120.5f.
        ShowAmountCartCommand command = new ShowAmountCartCommand(totalAmountClean);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showPrice(totalAmountClean);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // showDefaultError takes no arguments and is not queued, so a view attached later will not
        // show it.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProductCard(CardModel paymentCard) {
        // Under OneExecutionStateStrategy the card is delivered once, either now or to the next
        // view to attach, then removed in afterApply.
        SubmitCardCommand command = new SubmitCardCommand(paymentCard);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showProductCard(paymentCard);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy does not store the command, so with no view attached the throwable goes
        // nowhere.
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // The message text goes only to views attached now.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        // The varargs array is kept by reference in the command and passed unchanged to each view.
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (FilterView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged showInputError, so each newer CardFieldError replaces the queued one.
     */
    public class ShowInputErrorCommand extends ViewCommand<FilterView> {
        public final CardFieldError state;

        ShowInputErrorCommand(CardFieldError state) {
            super("showInputError", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showPromo(this.state);
        }
    }

    /**
     * The field is named amount while the constructor parameter is totalAmountClean; on replay,
     * apply passes it to showPrice.
     */
    public class ShowAmountCartCommand extends ViewCommand<FilterView> {
        public final float amount;

        ShowAmountCartCommand(float totalAmountClean) {
            super("showAmountCart", AddToEndSingleStrategy.class);
            amount = totalAmountClean;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showPrice(this.amount);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<FilterView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * The only one-execution command here; it is replayed at most once.
     */
    public class SubmitCardCommand extends ViewCommand<FilterView> {
        public final CardModel paymentCard;

        SubmitCardCommand(CardModel paymentCard) {
            super("submitCard", OneExecutionStateStrategy.class);
            this.paymentCard = paymentCard;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showProductCard(this.paymentCard);
        }
    }

    /**
     * Like the other SkipStrategy commands below, this one is never queued, so apply does not run
     * on replay.
     */
    public class ShowErrorCommand extends ViewCommand<FilterView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<FilterView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowErrorResCommand extends ViewCommand<FilterView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    /**
     * Stores the caller's format arguments array as is.
     */
    public class ShowMessageFormattedCommand extends ViewCommand<FilterView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(FilterView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
