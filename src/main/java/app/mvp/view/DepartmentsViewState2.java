/*
 * Relays two BrandsView calls, showBrands and showOverlay, from a presenter to every attached view
 * while keeping the latest of each in Moxy's command queue. Both commands use
 * AddToEndSingleStrategy, so a view that attaches later is restored through the commands' apply
 * methods with the most recent department list and overlay flag.
 */
package app.mvp.view;

import java.util.List;

import app.catalog.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DepartmentsViewState2 extends MvpViewState<BrandsView> implements BrandsView {
    @Override
    public void showBrands(List<Department> data) {
        RenderDepartmentsCommand command = new RenderDepartmentsCommand(data);
        viewCommands.beforeApply(command);

        // With no view attached the command stays queued and afterApply is skipped; the list
        // reaches the view only on attach.
        if (hasNotView()) return;

        for (BrandsView view : views)
            view.showBrands(data);

        viewCommands.afterApply(command);
    }

    @Override
    public void showOverlay(boolean isShown) {
        ShowOverlayCommand command = new ShowOverlayCommand(isShown);
        // Example: showOverlay(true) then showOverlay(false) while detached leaves one queued
        // command with isShown false, so the attaching view gets showOverlay(false) once.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BrandsView view : views)
            view.showOverlay(isShown);

        viewCommands.afterApply(command);
    }

    public class RenderDepartmentsCommand extends ViewCommand<BrandsView> {
        /**
         * Holds the caller's list reference, so replay renders that same List object.
         */
        public final List<Department> departments;

        RenderDepartmentsCommand(final List<Department> data) {
            super("renderDepartments", AddToEndSingleStrategy.class);
            this.departments = data;
        }

        @Override
        public void apply(BrandsView mvpView) {
            mvpView.showBrands(departments);
        }
    }

    public class ShowOverlayCommand extends ViewCommand<BrandsView> {
        public final boolean isShown;

        ShowOverlayCommand(final boolean isShown) {
            super("showOverlay", AddToEndSingleStrategy.class);
            this.isShown = isShown;
        }

        @Override
        public void apply(BrandsView mvpView) {
            mvpView.showOverlay(isShown);
        }
    }
}
