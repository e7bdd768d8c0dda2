package app.mvp.view;

import java.util.List;

import app.catalog.DeliveryAddressModel;
import app.catalog.DeliveryLocation;
import app.delivery.OrderType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

// Moxy view state: each call is recorded as a command by its strategy and forwarded to the attached views.
public class AddressViewState extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void showAddressError(boolean visible) {
        AddressViewState.ShowAddressErrorCommand showAddressErrorCommand = new AddressViewState.ShowAddressErrorCommand(visible);
        viewCommands.beforeApply(showAddressErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showAddressError(visible);
        }

        viewCommands.afterApply(showAddressErrorCommand);
    }

    @Override
    public void showCurrentCityName(String cityName) {
        AddressViewState.ShowCurrentCityNameCommand showCurrentCityNameCommand = new AddressViewState.ShowCurrentCityNameCommand(cityName);
        viewCommands.beforeApply(showCurrentCityNameCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showCurrentCityName(cityName);
        }

        viewCommands.afterApply(showCurrentCityNameCommand);
    }

    @Override
    public void showThrowError(Throwable error) {
        AddressViewState.ShowThrowErrorCommand showThrowErrorCommand = new AddressViewState.ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showThrowError(error);
        }

        viewCommands.afterApply(showThrowErrorCommand);
    }

    @Override
    public void showDeliveryTypes(List<? extends OrderType.DeliveryType> deliveryTypes, OrderType.DeliveryType selected) {
        AddressViewState.ShowDeliveryTypesCommand showDeliveryTypesCommand = new AddressViewState.ShowDeliveryTypesCommand(deliveryTypes, selected);
        viewCommands.beforeApply(showDeliveryTypesCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showDeliveryTypes(deliveryTypes, selected);
        }

        viewCommands.afterApply(showDeliveryTypesCommand);
    }

    @Override
    public void showSearchDialog(int deliveryType, int cityId, DeliveryLocation clickLocation) {
        AddressViewState.ShowSearchDialogCommand showSearchDialogCommand = new AddressViewState.ShowSearchDialogCommand(deliveryType, cityId, clickLocation);
        viewCommands.beforeApply(showSearchDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showSearchDialog(deliveryType, cityId, clickLocation);
        }

        viewCommands.afterApply(showSearchDialogCommand);
    }

    @Override
    public void showAddressLoading(boolean loading, boolean clearAdapter) {
        AddressViewState.ShowAddressLoadingCommand showAddressLoadingCommand = new AddressViewState.ShowAddressLoadingCommand(loading, clearAdapter);
        viewCommands.beforeApply(showAddressLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showAddressLoading(loading, clearAdapter);
        }

        viewCommands.afterApply(showAddressLoadingCommand);
    }

    @Override
    public void showError(String error) {
        AddressViewState.ShowErrorCommand showErrorCommand = new AddressViewState.ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showSelectCityFragment(Integer cityId) {
        AddressViewState.ShowSelectCityFragmentCommand showSelectCityFragmentCommand = new AddressViewState.ShowSelectCityFragmentCommand(cityId);
        viewCommands.beforeApply(showSelectCityFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showSelectCityFragment(cityId);
        }

        viewCommands.afterApply(showSelectCityFragmentCommand);
    }

    @Override
    public void showLocation(double lat, double lng, Float zoom) {
        AddressViewState.ShowLocationCommand showLocationCommand = new AddressViewState.ShowLocationCommand(lat, lng, zoom);
        viewCommands.beforeApply(showLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showLocation(lat, lng, zoom);
        }

        viewCommands.afterApply(showLocationCommand);
    }

    @Override
    public void showAddress(DeliveryAddressModel addressModel) {
        AddressViewState.ShowAddressCommand showAddressCommand = new AddressViewState.ShowAddressCommand(addressModel);
        viewCommands.beforeApply(showAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showAddress(addressModel);
        }

        viewCommands.afterApply(showAddressCommand);
    }

    @Override
    public void showConnectionError(boolean connected) {
        AddressViewState.ShowConnectionErrorCommand showConnectionErrorCommand = new AddressViewState.ShowConnectionErrorCommand(connected);
        viewCommands.beforeApply(showConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showConnectionError(connected);
        }

        viewCommands.afterApply(showConnectionErrorCommand);
    }

    @Override
    public void showLoading(boolean loading) {
        AddressViewState.ShowLoadingCommand showLoadingCommand = new AddressViewState.ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void exit(boolean bannerVisible) {
        AddressViewState.ExitCommand exitCommand = new AddressViewState.ExitCommand(bannerVisible);
        viewCommands.beforeApply(exitCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.exit(bannerVisible);
        }

        viewCommands.afterApply(exitCommand);
    }

    @Override
    public void showDepartmentAddressesOnMap(List<DeliveryAddressModel> addresses) {
        AddressViewState.ShowDepartmentAddressesOnMapCommand showDepartmentAddressesOnMapCommand = new AddressViewState.ShowDepartmentAddressesOnMapCommand(addresses);
        viewCommands.beforeApply(showDepartmentAddressesOnMapCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsView view : views) {
            view.showDepartmentAddressesOnMap(addresses);
        }

        viewCommands.afterApply(showDepartmentAddressesOnMapCommand);
    }

    public class ShowConnectionErrorCommand extends ViewCommand<SettingsView> {
        public final boolean connected;

        ShowConnectionErrorCommand(boolean connected) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.connected = connected;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showConnectionError(this.connected);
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
            mvpView.showThrowError(this.error);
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
            mvpView.showError(this.message);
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
            mvpView.showLoading(this.loading);
        }
    }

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
            mvpView.showAddressLoading(this.loading, this.clearAdapter);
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
            mvpView.showAddressError(this.visible);
        }
    }

    public class ShowAddressCommand extends ViewCommand<SettingsView> {
        public final DeliveryAddressModel address;

        ShowAddressCommand(DeliveryAddressModel address) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showAddress(this.address);
        }
    }

    public class ExitCommand extends ViewCommand<SettingsView> {
        public final boolean bannersVisible;

        ExitCommand(boolean bannersVisible) {
            super("exit", OneExecutionStateStrategy.class);
            this.bannersVisible = bannersVisible;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.exit(this.bannersVisible);
        }
    }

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
            mvpView.showLocation(this.lat, this.lng, this.zoom);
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
            mvpView.showSelectCityFragment(this.cityId);
        }
    }

    public class ShowSearchDialogCommand extends ViewCommand<SettingsView> {
        public final int deliveryType;
        public final int cityId;
        public final DeliveryLocation clickLocation;

        ShowSearchDialogCommand(int deliveryType, int cityId, DeliveryLocation clickLocation) {
            super("showSearchDialog", OneExecutionStateStrategy.class);
            this.deliveryType = deliveryType;
            this.cityId = cityId;
            this.clickLocation = clickLocation;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showSearchDialog(this.deliveryType, this.cityId, this.clickLocation);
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
            mvpView.showDepartmentAddressesOnMap(this.addresses);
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
            mvpView.showCurrentCityName(this.cityName);
        }
    }

    public class ShowDeliveryTypesCommand extends ViewCommand<SettingsView> {
        public final List<? extends OrderType.DeliveryType> deliveryTypes;
        public final OrderType.DeliveryType selected;

        ShowDeliveryTypesCommand(List<? extends OrderType.DeliveryType> deliveryTypes, OrderType.DeliveryType selected) {
            super("showDeliveryTypes", AddToEndSingleStrategy.class);
            this.deliveryTypes = deliveryTypes;
            this.selected = selected;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showDeliveryTypes(this.deliveryTypes, this.selected);
        }
    }
}
