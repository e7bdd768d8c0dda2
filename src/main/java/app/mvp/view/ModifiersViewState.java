/*
 * Moxy view state for ChoiceView: each call is recorded as a ViewCommand, passed through
 * viewCommands, sent to every attached view and closed with afterApply. Option lists are kept in
 * full for replay, while a single chosen option is queued for one delivery.
 */
package app.mvp.view;

import app.catalog.CatalogItemModel.ComboModifierModel;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ModifiersViewState extends MvpViewState<ChoiceView> implements ChoiceView {

    @Override
    public void showOptions(List<ComboModifierModel> models, String groupTitle) {
        // AddToEndStrategy keeps every call: three showOptions calls queue three commands, and a
        // view attaching later replays all three in order.
        RenderModifiersCommand command = new RenderModifiersCommand(models, groupTitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChoiceView view : views) {
            view.showOptions(models, groupTitle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOption(ComboModifierModel comboModifier) {
        // The chosen modifier waits in the queue if no view is attached and is removed by
        // afterApply after its one delivery.
        SendModifierIdCommand command = new SendModifierIdCommand(comboModifier);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (ChoiceView view : views) {
            view.showOption(comboModifier);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each instance keeps its own list and title, so replay rebuilds the groups in the order they
     * were rendered.
     */
    public class RenderModifiersCommand extends ViewCommand<ChoiceView> {
        public final List<ComboModifierModel> models;
        public final String groupTitle;

        RenderModifiersCommand(List<ComboModifierModel> models, String groupTitle) {
            super("renderModifiers", AddToEndStrategy.class);
            this.models = models;
            this.groupTitle = groupTitle;
        }

        @Override
        public void apply(ChoiceView mvpView) {
            mvpView.showOptions(this.models, this.groupTitle);
        }
    }

    public class SendModifierIdCommand extends ViewCommand<ChoiceView> {
        public final ComboModifierModel comboModifier;

        SendModifierIdCommand(ComboModifierModel comboModifier) {
            super("sendModifierId", OneExecutionStateStrategy.class);
            this.comboModifier = comboModifier;
        }

        @Override
        public void apply(ChoiceView mvpView) {
            mvpView.showOption(this.comboModifier);
        }
    }
}
