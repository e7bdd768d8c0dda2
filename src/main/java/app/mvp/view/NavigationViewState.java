/*
 * Queues each StartupView call as a one-shot command and forwards it to the attached views. All
 * four commands use OneExecutionStateStrategy: beforeApply appends the command and afterApply
 * removes it, so each call runs once, either now or at the next attach.
 */
package app.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationViewState extends MvpViewState<StartupView> implements StartupView {

    public class NavigateToMainCommand extends ViewCommand<StartupView> {
        NavigateToMainCommand() {
            super("navigateToMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupView mvpView) {
            mvpView.hideContent();
        }
    }

    /**
     * Example: hideContent called with no view attached returns before afterApply, so the command
     * stays queued; the next view to attach gets hideContent once and Moxy then removes it. Two
     * such calls while detached are both kept and both replayed.
     */
    @Override
    public void hideContent() {
        NavigateToMainCommand command = new NavigateToMainCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (StartupView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed as showSplash; a call made before any view attaches still reaches the first view
     * that does.
     */
    public class NavigateToSelectDeliveryCommand extends ViewCommand<StartupView> {
        NavigateToSelectDeliveryCommand() {
            super("navigateToSelectDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupView mvpView) {
            mvpView.showSplash();
        }
    }

    @Override
    public void showSplash() {
        NavigateToSelectDeliveryCommand command = new NavigateToSelectDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (StartupView view : views) {
            view.showSplash();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUpdateDialogCommand extends ViewCommand<StartupView> {
        ShowUpdateDialogCommand() {
            super("showUpdateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupView mvpView) {
            mvpView.showIntro();
        }
    }

    /**
     * Removal in afterApply is what stops showIntro from running again when the view is recreated.
     */
    @Override
    public void showIntro() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (StartupView view : views) {
            view.showIntro();
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToTutorialCommand extends ViewCommand<StartupView> {
        NavigateToTutorialCommand() {
            super("navigateToTutorial", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StartupView mvpView) {
            mvpView.showOnboarding();
        }
    }

    /**
     * Same one-shot path as hideContent; the early return is what keeps the command pending.
     */
    @Override
    public void showOnboarding() {
        NavigateToTutorialCommand command = new NavigateToTutorialCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (StartupView view : views) {
            view.showOnboarding();
        }

        viewCommands.afterApply(command);
    }
}
