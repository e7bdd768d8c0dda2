/*
 * Binds the views of an address screen built around a map view, with a marker image and progress
 * bar, a floating location button, a segmented group, navigation controls, a shimmer container and
 * an address bottom sheet. bind resolves fifteen children under a ConstraintLayout root in a fixed
 * order. Two of them, bubble and component_connection_error, are wrapped in nested bindings rather
 * than kept as plain views. The first missing id ends the lookups with a NullPointerException
 * naming it, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class AddressMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addressBottomSheet;

    @NonNull
    public final GoulashButton addressButton;

    @NonNull
    public final TextView addressSubtitle;

    @NonNull
    public final TextView addressTitle;

    /**
     * Nested binding built from the bubble child; its inner views are reached through this object
     * rather than through rootView.
     */
    @NonNull
    public final MapBubbleBinding bubble;

    /**
     * Nested binding for the connection-error child, built the same way as bubble.
     */
    @NonNull
    public final InternetErrorBinding componentConnectionError;

    @NonNull
    public final FloatingActionButton currentLocationFab;

    @NonNull
    public final MySegmentedGroup deliveryTypesGroup;

    /**
     * Shimmer container from the shimmer library; this class only holds it and never starts or
     * stops the effect.
     */
    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    /**
     * Map view from the mapping library; the binding only holds the reference and does not forward
     * any lifecycle calls to it.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView marker;

    @NonNull
    public final ProgressBar markerLoading;

    @NonNull
    public final ImageButton navigationButton;

    @NonNull
    public final TextView navigationCity;

    @NonNull
    public final LinearLayout navigationLayout;

    private AddressMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addressBottomSheet, @NonNull GoulashButton addressButton,
            @NonNull TextView addressSubtitle, @NonNull TextView addressTitle,
            @NonNull MapBubbleBinding bubble,
            @NonNull InternetErrorBinding componentConnectionError,
            @NonNull FloatingActionButton currentLocationFab,
            @NonNull MySegmentedGroup deliveryTypesGroup,
            @NonNull ShimmerFrameLayout layoutShimmer, @NonNull MapView mapView,
            @NonNull ImageView marker, @NonNull ProgressBar markerLoading,
            @NonNull ImageButton navigationButton, @NonNull TextView navigationCity,
            @NonNull LinearLayout navigationLayout) {
        this.rootView = rootView;
        this.addressBottomSheet = addressBottomSheet;
        this.addressButton = addressButton;
        this.addressSubtitle = addressSubtitle;
        this.addressTitle = addressTitle;
        this.bubble = bubble;
        this.componentConnectionError = componentConnectionError;
        this.currentLocationFab = currentLocationFab;
        this.deliveryTypesGroup = deliveryTypesGroup;
        this.layoutShimmer = layoutShimmer;
        this.mapView = mapView;
        this.marker = marker;
        this.markerLoading = markerLoading;
        this.navigationButton = navigationButton;
        this.navigationCity = navigationCity;
        this.navigationLayout = navigationLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Needs rootView to be a ConstraintLayout for the final cast, and all fifteen ids present
     * among its descendants.
     */
    @NonNull
    public static AddressMapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // If address_title is absent, the three earlier lookups succeed, id is left at
        // R.id.address_title, and the break skips the remaining eleven lookups and the return, so
        // the message names address_title.
        missingId: {
            id = R.id.address_bottom_sheet;
            LinearLayout addressBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (addressBottomSheet == null) {
                break missingId;
            }

            id = R.id.address_button;
            GoulashButton addressButton = ViewBindings.findChildViewById(rootView, id);
            if (addressButton == null) {
                break missingId;
            }

            id = R.id.address_subtitle;
            TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (addressSubtitle == null) {
                break missingId;
            }

            id = R.id.address_title;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            id = R.id.bubble;
            View bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before the later ids are checked,
            // so its work is done even if a later lookup then fails.
            MapBubbleBinding binding_bubble = MapBubbleBinding.bind(bubble);

            id = R.id.component_connection_error;
            View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (componentConnectionError == null) {
                break missingId;
            }
            InternetErrorBinding binding_componentConnectionError = InternetErrorBinding.bind(componentConnectionError);

            id = R.id.current_location_fab;
            FloatingActionButton currentLocationFab = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationFab == null) {
                break missingId;
            }

            id = R.id.delivery_types_group;
            MySegmentedGroup deliveryTypesGroup = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTypesGroup == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.marker;
            ImageView marker = ViewBindings.findChildViewById(rootView, id);
            if (marker == null) {
                break missingId;
            }

            id = R.id.marker_loading;
            ProgressBar markerLoading = ViewBindings.findChildViewById(rootView, id);
            if (markerLoading == null) {
                break missingId;
            }

            id = R.id.navigation_button;
            ImageButton navigationButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationButton == null) {
                break missingId;
            }

            id = R.id.navigation_city;
            TextView navigationCity = ViewBindings.findChildViewById(rootView, id);
            if (navigationCity == null) {
                break missingId;
            }

            id = R.id.navigation_layout;
            LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; three are TextView and two
            // are LinearLayout, so swapping two of the same type would still compile.
            return new AddressMapBinding((ConstraintLayout) rootView, addressBottomSheet,
                    addressButton, addressSubtitle, addressTitle, binding_bubble,
                    binding_componentConnectionError, currentLocationFab, deliveryTypesGroup,
                    layoutShimmer, mapView, marker, markerLoading, navigationButton, navigationCity,
                    navigationLayout);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
