/*
 * Sits between a presenter and its SettingsView screens. Every override wraps its arguments in a
 * nested command, hands that command to the Moxy queue with beforeApply, calls the same method on
 * each attached view, then calls afterApply. The strategy class passed to each command's super
 * constructor decides what the queue keeps. AddToEndSingleStrategy keeps only the newest command
 * of that class, OneExecutionStateStrategy keeps a command until it has been applied once, and
 * SkipStrategy keeps nothing. A view that attaches later catches up through each kept command's
 * apply, which calls the original SettingsView method again with the stored fields.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryAddressModel;
import android.location.Location;
import app.delivery.OrderType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class AddressViewState extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * Stored as ShowAddressErrorCommand with AddToEndSingleStrategy, so only the latest flag
     * survives. Calling with true and then false leaves one command, which replays
     * setDarkMode(false) to a view that attaches later.
     */
    @Override
    public void setDarkMode(boolean visible) {
        AddressViewState.ShowAddressErrorCommand showAddressErrorCommand = new AddressViewState.ShowAddressErrorCommand(visible);
        // This must come before the view check, because it is what puts the command into the saved
        // state. A call made while no view is attached still reaches a later view under a strategy
        // that keeps commands.
        viewCommands.beforeApply(showAddressErrorCommand);

        // With no view attached the method returns without calling afterApply. A
        // OneExecutionStateStrategy command therefore stays queued until restore applies it.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same arguments in turn. afterApply follows once, after
        // the whole loop.
        for (SettingsView view : views) {
            view.setDarkMode(visible);
        }

        // For AddToEndSingleStrategy this step does nothing, so the command stays stored after
        // delivery.
        viewCommands.afterApply(showAddressErrorCommand);
    }

    /**
     * A later call replaces the stored ShowCurrentCityNameCommand, so only the last name is
     * restored. A null name is stored and passed on unchanged.
     */
    @Override
    public void showLanguage(String cityName) {
        AddressViewState.ShowCurrentCityNameCommand showCurrentCityNameCommand = new AddressViewState.ShowCurrentCityNameCommand(cityName);
        viewCommands.beforeApply(showCurrentCityNameCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showLanguage(cityName);
        }

        viewCommands.afterApply(showCurrentCityNameCommand);
    }

    /**
     * Uses SkipStrategy, which keeps nothing. An error reported while no view is attached is
     * dropped, and restore never repeats it.
     */
    @Override
    public void showError(Throwable error) {
        AddressViewState.ShowThrowErrorCommand showThrowErrorCommand = new AddressViewState.ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    /**
     * The command keeps the list and selected references as given. A restored view receives the
     * same list object and sees whatever it contains at replay time.
     */
    @Override
    public void showChoices(List<? extends OrderType.DeliveryType> deliveryTypes, OrderType.DeliveryType selected) {
        AddressViewState.ShowDeliveryTypesCommand showDeliveryTypesCommand = new AddressViewState.ShowDeliveryTypesCommand(deliveryTypes, selected);
        viewCommands.beforeApply(showDeliveryTypesCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showChoices(deliveryTypes, selected);
        }

        viewCommands.afterApply(showDeliveryTypesCommand);
    }

    /**
     * Uses OneExecutionStateStrategy: the command is appended now and removed by afterApply once
     * delivered. If no view is attached it waits, is applied to the next view that attaches, and
     * is then removed so it does not repeat.
     */
    @Override
    public void showSortOrder(int deliveryType, int cityId, Location clickLocation) {
        AddressViewState.ShowSearchDialogCommand showSearchDialogCommand = new AddressViewState.ShowSearchDialogCommand(deliveryType, cityId, clickLocation);
        viewCommands.beforeApply(showSearchDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showSortOrder(deliveryType, cityId, clickLocation);
        }

        viewCommands.afterApply(showSearchDialogCommand);
    }

    /**
     * Both flags travel in one command, so a restored view always gets a loading and clearAdapter
     * pair from the same call. A later call replaces both at once.
     */
    @Override
    public void setToggles(boolean loading, boolean clearAdapter) {
        AddressViewState.ShowAddressLoadingCommand showAddressLoadingCommand = new AddressViewState.ShowAddressLoadingCommand(loading, clearAdapter);
        viewCommands.beforeApply(showAddressLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.setToggles(loading, clearAdapter);
        }

        viewCommands.afterApply(showAddressLoadingCommand);
    }

    /**
     * Recorded as ShowErrorCommand with SkipStrategy, so the text reaches only the views attached
     * right now.
     */
    @Override
    public void showMessage(String error) {
        AddressViewState.ShowErrorCommand showErrorCommand = new AddressViewState.ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * cityId is a boxed Integer and is passed on unchanged, null included. Like showSortOrder it
     * is one-shot, and it is removed after its first delivery.
     */
    @Override
    public void showVersion(Integer cityId) {
        AddressViewState.ShowSelectCityFragmentCommand showSelectCityFragmentCommand = new AddressViewState.ShowSelectCityFragmentCommand(cityId);
        viewCommands.beforeApply(showSelectCityFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showVersion(cityId);
        }

        viewCommands.afterApply(showSelectCityFragmentCommand);
    }

    /**
     * lat and lng are stored as primitives, and zoom as a Float that may be null. For example,
     * showRange(10.5, 20.25, null) replays exactly those three values to a restored view.
     */
    @Override
    public void showRange(double lat, double lng, Float zoom) {
        AddressViewState.ShowLocationCommand showLocationCommand = new AddressViewState.ShowLocationCommand(lat, lng, zoom);
        viewCommands.beforeApply(showLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showRange(lat, lng, zoom);
        }

        viewCommands.afterApply(showLocationCommand);
    }

    /**
     * Its command class differs from the one behind showCartItems. The saved state therefore keeps
     * the last single address and the last address list side by side.
     */
    @Override
    public void showCartItem(DeliveryAddressModel addressModel) {
        AddressViewState.ShowAddressCommand showAddressCommand = new AddressViewState.ShowAddressCommand(addressModel);
        viewCommands.beforeApply(showAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showCartItem(addressModel);
        }

        viewCommands.afterApply(showAddressCommand);
    }

    /**
     * Replacing removes the earlier ShowConnectionErrorCommand and appends the new one at the end.
     * On restore it therefore runs after every command kept from before this call.
     */
    @Override
    public void showLoading(boolean connected) {
        AddressViewState.ShowConnectionErrorCommand showConnectionErrorCommand = new AddressViewState.ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showLoading(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    /**
     * Kept independently of showLoading because the command classes differ. After
     * showLoading(true) and then showOverlay(false), a restored view receives both, in that order.
     */
    @Override
    public void showOverlay(boolean loading) {
        AddressViewState.ShowLoadingCommand showLoadingCommand = new AddressViewState.ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showOverlay(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Recorded as ExitCommand with OneExecutionStateStrategy, so the flag is delivered once. Two
     * calls made while detached are both queued and replayed oldest first, then removed.
     */
    @Override
    public void setNotifications(boolean bannerVisible) {
        AddressViewState.ExitCommand exitCommand = new AddressViewState.ExitCommand(bannerVisible);
        viewCommands.beforeApply(exitCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.setNotifications(bannerVisible);
        }

        viewCommands.afterApply(exitCommand);
    }

    /**
     * Only the newest list is kept. After calls with list A and then list B, a view attaching
     * later receives B alone.
     */
    @Override
    public void showCartItems(List<DeliveryAddressModel> addresses) {
        AddressViewState.ShowDepartmentAddressesOnMapCommand showDepartmentAddressesOnMapCommand = new AddressViewState.ShowDepartmentAddressesOnMapCommand(addresses);
        viewCommands.beforeApply(showDepartmentAddressesOnMapCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showCartItems(addresses);
        }

        viewCommands.afterApply(showDepartmentAddressesOnMapCommand);
    }

    /**
     * Carries no data and is not stored, so it reaches only the views attached at call time.
     */
    @Override
    public void showDefaultError() {
        AddressViewState.ShowDefaultErrorCommand showDefaultErrorCommand = new AddressViewState.ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(showDefaultErrorCommand);
    }

    /**
     * resId is forwarded as given. With SkipStrategy nothing remains for restore.
     */
    @Override
    public void showErrorRes(int resId) {
        AddressViewState.ShowErrorResCommand showErrorResCommand = new AddressViewState.ShowErrorResCommand(resId);
        viewCommands.beforeApply(showErrorResCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showErrorRes(resId);
        }

        viewCommands.afterApply(showErrorResCommand);
    }

    /**
     * formatArgs is the varargs array the caller built, and the command holds that same array.
     * SkipStrategy stores nothing, so the array is not kept for restore.
     */
    @Override
    public void showMessageFormatted(int resId, Object... formatArgs) {
        AddressViewState.ShowMessageFormattedCommand showMessageFormattedCommand = new AddressViewState.ShowMessageFormattedCommand(resId, formatArgs);
        viewCommands.beforeApply(showMessageFormattedCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showMessageFormatted(resId, formatArgs);
        }

        viewCommands.afterApply(showMessageFormattedCommand);
    }

    /**
     * Replays showLoading. The first super argument is the command's tag, and the second is the
     * strategy that decides how long it stays stored.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<SettingsView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showLoading(this.connected);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<SettingsView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showError(this.error);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SettingsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showMessage(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SettingsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showOverlay(this.loading);
        }
    }

    /**
     * Holds both setToggles flags so that apply passes them back in their original order.
     */
    public class ShowAddressLoadingCommand extends ViewCommand<SettingsView> {
        public final boolean loading;
        public final boolean clearAdapter;

        ShowAddressLoadingCommand(boolean loading, boolean clearAdapter) {
            super("showAddressLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
            this.clearAdapter = clearAdapter;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setToggles(this.loading, this.clearAdapter);
        }
    }

    public class ShowAddressErrorCommand extends ViewCommand<SettingsView> {
        public final boolean visible;

        ShowAddressErrorCommand(boolean visible) {
            super("showAddressError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setDarkMode(this.visible);
        }
    }

    /**
     * A restored view receives the same DeliveryAddressModel object that was passed to
     * showCartItem.
     */
    public class ShowAddressCommand extends ViewCommand<SettingsView> {
        public final DeliveryAddressModel address;

        ShowAddressCommand(DeliveryAddressModel address) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showCartItem(this.address);
        }
    }

    public class ExitCommand extends ViewCommand<SettingsView> {
        public final boolean bannersVisible;

        ExitCommand(boolean bannersVisible) {
            // Under OneExecutionStateStrategy, afterApply removes this command once it has reached
            // a view.
            super("exit", OneExecutionStateStrategy.class);
            this.bannersVisible = bannersVisible;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setNotifications(this.bannersVisible);
        }
    }

    /**
     * Holds the full showRange arguments. zoom keeps its boxed type so that a null zoom is
     * replayed as null.
     */
    public class ShowLocationCommand extends ViewCommand<SettingsView> {
        public final double lat;
        public final double lng;
        public final Float zoom;

        ShowLocationCommand(double lat, double lng, Float zoom) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.lat = lat;
            this.lng = lng;
            this.zoom = zoom;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showRange(this.lat, this.lng, this.zoom);
        }
    }

    public class ShowSelectCityFragmentCommand extends ViewCommand<SettingsView> {
        public final Integer cityId;

        ShowSelectCityFragmentCommand(Integer cityId) {
            super("showSelectCityFragment", OneExecutionStateStrategy.class);
            this.cityId = cityId;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showVersion(this.cityId);
        }
    }

    /**
     * All three values are captured, so the single replay rebuilds the exact showSortOrder call.
     * clickLocation is held as the same Location object.
     */
    public class ShowSearchDialogCommand extends ViewCommand<SettingsView> {
        public final int deliveryType;
        public final int cityId;
        public final Location clickLocation;

        ShowSearchDialogCommand(int deliveryType, int cityId, Location clickLocation) {
            super("showSearchDialog", OneExecutionStateStrategy.class);
            this.deliveryType = deliveryType;
            this.cityId = cityId;
            this.clickLocation = clickLocation;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showSortOrder(this.deliveryType, this.cityId, this.clickLocation);
        }
    }

    public class ShowDepartmentAddressesOnMapCommand extends ViewCommand<SettingsView> {
        public final List<DeliveryAddressModel> addresses;

        ShowDepartmentAddressesOnMapCommand(List<DeliveryAddressModel> addresses) {
            super("showDepartmentAddressesOnMap", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showCartItems(this.addresses);
        }
    }

    public class ShowCurrentCityNameCommand extends ViewCommand<SettingsView> {
        public final String cityName;

        ShowCurrentCityNameCommand(String cityName) {
            super("showCurrentCityName", AddToEndSingleStrategy.class);
            this.cityName = cityName;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showLanguage(this.cityName);
        }
    }

    public class ShowDeliveryTypesCommand extends ViewCommand<SettingsView> {
        /**
         * The wildcard type matches showChoices, so a list of any DeliveryType subtype can be
         * stored and handed back as it was received.
         */
        public final List<? extends OrderType.DeliveryType> deliveryTypes;
        public final OrderType.DeliveryType selected;

        ShowDeliveryTypesCommand(List<? extends OrderType.DeliveryType> deliveryTypes, OrderType.DeliveryType selected) {
            super("showDeliveryTypes", AddToEndSingleStrategy.class);
            this.deliveryTypes = deliveryTypes;
            this.selected = selected;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showChoices(this.deliveryTypes, this.selected);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<SettingsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowErrorResCommand extends ViewCommand<SettingsView> {
        public final int resId;

        ShowErrorResCommand(int resId) {
            super("showErrorRes", SkipStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showErrorRes(this.resId);
        }
    }

    public class ShowMessageFormattedCommand extends ViewCommand<SettingsView> {
        public final int resId;
        /**
         * The array is held as passed, and apply hands it back as the varargs array of
         * showMessageFormatted.
         */
        public final Object[] formatArgs;

        ShowMessageFormattedCommand(int resId, Object[] formatArgs) {
            super("showMessageFormatted", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showMessageFormatted(this.resId, this.formatArgs);
        }
    }
}
