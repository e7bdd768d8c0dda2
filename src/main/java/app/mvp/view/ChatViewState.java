/*
 * Records each MapView2 call as a Moxy ViewCommand and forwards it to every attached view, so a
 * view that attaches later can be brought up to date by replaying the stored commands. Each public
 * method builds its command, passes it to viewCommands.beforeApply, returns early when no view is
 * attached, calls the same method on each view in views, and then calls afterApply. The strategy
 * class given to each command's constructor decides what stays queued. AddToEndSingleStrategy
 * keeps the newest command of its kind, OneExecutionStateStrategy keeps a command until it has run
 * once, and SkipStrategy never stores it.
 */
package app.mvp.view;

import app.chat.ChatState;
import app.chat.Message;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements MapView2 itself, so a presenter can call it as if it were the view. The command
 * classes are non-static inner classes, so they can only be created through an instance of this
 * state.
 */
public class ChatViewState extends MvpViewState<MapView2> implements MapView2 {

    @Override
    public void setMapVisible(boolean value) {
        // The stored value lets a replay restore the same visibility. For example,
        // setMapVisible(false) queued while detached is applied as false on the next attach.
        ShowPaginationProgressCommand command = new ShowPaginationProgressCommand(value);
        // beforeApply comes first so that the strategy can queue the command even when no view is
        // attached and the method returns on the next check.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is never reached, and the queued command waits to be
        // replayed when a view attaches.
        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.setMapVisible(value);
        }

        // afterApply lets the strategy drop the command after it has reached the views. For this
        // AddToEndSingleStrategy command, it stays queued for later attaches.
        viewCommands.afterApply(command);
    }


    /**
     * Holds the ChatState passed to showMenu and gives it back to showMenu on replay. The
     * reference is kept as given, so later changes to that object show up in a replay.
     */
    public class ShowChatInfoCommand extends ViewCommand<MapView2> {

        public final ChatState chat;

        ShowChatInfoCommand(ChatState chat) {
            // Under AddToEndSingleStrategy a newer showMenu call replaces the queued one, so a
            // reattached view sees only the latest chat.
            super("showChatInfo", AddToEndSingleStrategy.class);
            this.chat = chat;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMenu(chat);
        }
    }

    @Override
    public void showMenu(ChatState chat) {
        ShowChatInfoCommand command = new ShowChatInfoCommand(chat);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (MapView2 view : views) {
            view.showMenu(chat);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries no data and replays showMapHint, so only the fact that the hint was requested is
     * kept.
     */
    public class RenderErrorConnectionCommand extends ViewCommand<MapView2> {

        RenderErrorConnectionCommand() {
            super("renderErrorConnection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMapHint();
        }
    }

    @Override
    public void showMapHint() {
        RenderErrorConnectionCommand command = new RenderErrorConnectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showMapHint();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays setMapVisible with the stored flag and is the command built by setMapVisible above.
     */
    public class ShowPaginationProgressCommand extends ViewCommand<MapView2> {

        public final boolean value;

        ShowPaginationProgressCommand(boolean value) {
            super("showPaginationProgress", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.setMapVisible(value);
        }
    }


    public class ClearCommand extends ViewCommand<MapView2> {

        ClearCommand() {
            // OneExecutionStateStrategy keeps this command until it has been applied to a view
            // once and then removes it. A clear is therefore not repeated on each later attach.
            super("clear", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.clear();
        }
    }

    @Override
    public void clear() {
        ClearCommand command = new ClearCommand();
        viewCommands.beforeApply(command);

        // If clear is called while detached, afterApply is skipped, so the command waits and runs
        // once on the next attach.
        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.clear();
        }

        viewCommands.afterApply(command);
    }


    /**
     * The field scrollStart receives the showDate argument of showMenuWithFlag, and apply passes
     * it back in that same position.
     */
    public class RenderMessagesCommand extends ViewCommand<MapView2> {

        public final List<Message> messages;
        public final boolean scrollStart;

        RenderMessagesCommand(List<Message> messages, boolean scrollStart) {
            super("renderMessages", AddToEndSingleStrategy.class);
            // The list is stored by reference, so if the caller changes it after this call, a
            // replay shows the changed contents.
            this.messages = messages;
            this.scrollStart = scrollStart;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMenuWithFlag(messages, scrollStart);
        }
    }

    @Override
    public void showMenuWithFlag(List<Message> messages, boolean showDate) {
        RenderMessagesCommand command = new RenderMessagesCommand(messages, showDate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showMenuWithFlag(messages, showDate);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays hideMenu. It is a different class from ShowChatInfoCommand, so the two do not
     * replace each other. For example, showMenu followed by hideMenu while detached leaves both
     * queued, and they replay in that order, show then hide.
     */
    public class RenderEmptyCommand extends ViewCommand<MapView2> {

        RenderEmptyCommand() {
            super("renderEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideMenu();
        }
    }

    @Override
    public void hideMenu() {
        RenderEmptyCommand command = new RenderEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.hideMenu();
        }

        viewCommands.afterApply(command);
    }


    public class RemoveNotificationCommand extends ViewCommand<MapView2> {

        public final List<Message> messages;

        RemoveNotificationCommand(List<Message> messages) {
            // OneExecutionStateStrategy means the unread list reaches one round of views and is
            // then removed, so a view that attaches later does not get it again.
            super("removeNotification", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMenuItems(messages);
        }
    }

    @Override
    public void showMenuItems(List<Message> unreadMessages) {
        RemoveNotificationCommand command = new RemoveNotificationCommand(unreadMessages);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showMenuItems(unreadMessages);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replays showOverlay with the stored flag, and only the newest flag is kept for later
     * attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<MapView2> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showOverlay(value);
        }
    }

    @Override
    public void showOverlay(boolean b) {
        ShowLoadingCommand command = new ShowLoadingCommand(b);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showOverlay(b);
        }

        viewCommands.afterApply(command);
    }



    public class ShowThrowErrorCommand extends ViewCommand<MapView2> {

        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            // SkipStrategy never queues the command. An error reported while no view is attached
            // is lost and is not shown on reattach.
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        viewCommands.beforeApply(command);

        // For these SkipStrategy commands, returning here just drops the call.
        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<MapView2> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<MapView2> {

        public final String message;

        ShowMessageCommand(String message) {
            // Messages use SkipStrategy as well, so they reach only the views attached at the
            // moment of the call.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorResCommand extends ViewCommand<MapView2> {

        public final int resId;

        ShowErrorResCommand(int resId) {
            // The resource id is passed through unchanged, and it is not queued for later views.
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showErrorRes(resId);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        ShowErrorResCommand command = new ShowErrorResCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessageFormattedCommand extends ViewCommand<MapView2> {

        public final int resId;
        /**
         * Keeps the varargs array itself rather than its elements, so changes to that array after
         * the call are seen by apply.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMessageFormatted(resId, formatArgs);
        }
    }

    /**
     * A call with no format arguments passes an empty array, which is stored and forwarded as is.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        ShowMessageFormattedCommand command = new ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MapView2 view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }
}
