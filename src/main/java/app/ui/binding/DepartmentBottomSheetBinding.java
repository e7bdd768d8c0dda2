/*
 * Binds a bottom sheet screen that has a map, department contact details, a call button, a cancel
 * icon and a nested loading-view binding. bind checks each required child in order and builds the
 * loading binding as soon as its view is found. It returns a binding whose root also serves as the
 * maps container. Any absent child ends the lookup and raises a NullPointerException naming that
 * child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.mapkit.mapview.MapView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DepartmentBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout bottomSheetLayout;
    public final GoulashButton callButton;
    public final AppCompatImageView cancelButton;
    public final AppCompatTextView addressText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView workTimeText;
    /**
     * Declared among the public fields but private; callers reach it only through getRoot.
     */
    private final CoordinatorLayout rootView;
    /**
     * A nested binding built from the child found under loading_view, not that view itself.
     */
    public final LoadingViewBinding loadingView;
    public final MapView mapView;
    /**
     * Holds the same object as rootView, set in bind by casting the root again; it is not looked
     * up by id.
     */
    public final CoordinatorLayout mapsContainer;
    private DepartmentBottomSheetBinding(CoordinatorLayout rootView,
                                         LinearLayout bottomSheetLayout,
                                         GoulashButton callButton,
                                         AppCompatImageView cancelButton,
                                         AppCompatTextView addressText,
                                         AppCompatTextView phoneText,
                                         AppCompatTextView workTimeText,
                                         LoadingViewBinding loadingView,
                                         MapView mapView,
                                         CoordinatorLayout mapsContainer) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.callButton = callButton;
        this.cancelButton = cancelButton;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.workTimeText = workTimeText;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.mapsContainer = mapsContainer;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
    /**
     * Lookups run in the order shown, and the first null result breaks out with id set to that
     * view's id, so only one absent view is reported even if several are absent. For example, with
     * both the phone and the work-time views absent, the message names departmentInfoPhone.
     */
    public static DepartmentBottomSheetBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottom_sheet_layout_linear;
            LinearLayout bottomSheetLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_layout_linear);
            if (bottomSheetLayout == null) {break missingId;}
            id = R.id.call;
            GoulashButton callButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.call);
            if (callButton == null) {break missingId;}
            id = R.id.cancelButton;
            AppCompatImageView cancelButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton == null) {break missingId;}
            id = R.id.department_info_address;
            AppCompatTextView addressText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.department_info_address);
            if (addressText == null) {break missingId;}
            id = R.id.departmentInfoPhone;
            AppCompatTextView phoneText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.departmentInfoPhone);
            if (phoneText == null) {break missingId;}
            id = R.id.departmentInfoWorkTime;
            AppCompatTextView workTimeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.departmentInfoWorkTime);
            if (workTimeText == null) {break missingId;}
            id = R.id.loading_view;
            View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {break missingId;}
            // The loading view is bound before the map view is checked, so this nested bind runs
            // even when map_view turns out to be absent and the whole call throws.
            LoadingViewBinding binding = LoadingViewBinding.bind(loadingView);
            id = R.id.map_view;
            MapView mapView = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.map_view);
            if (mapView == null) {break missingId;}
            // A root that is not a CoordinatorLayout throws ClassCastException here, before the
            // constructor call repeats the same cast.
            CoordinatorLayout mapsContainer = (CoordinatorLayout) rootView;
            return new DepartmentBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetLayout, callButton, cancelButton, addressText, phoneText, workTimeText, binding, mapView, mapsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
