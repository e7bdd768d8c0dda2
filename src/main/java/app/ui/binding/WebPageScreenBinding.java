/*
 * Binds a screen with a ConstraintLayout root holding a scroll view, a web view, a submit button,
 * a toolbar and two included sub-layouts. For each included layout, bind first finds the container
 * view by id. It then calls the matching binding's own bind on that view and stores the nested
 * binding instead of the raw view. The other four children are stored directly, and the first
 * missing id ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.ScrollableWebView;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class WebPageScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; the included layout's views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final InternetErrorBinding internetConnectionError;

    @NonNull
    public final LoadingViewBinding loadingView;

    @NonNull
    public final ScrollView pageView;

    @NonNull
    public final Button submit;

    @NonNull
    public final GoulashToolbar toolbar;

    @NonNull
    public final ScrollableWebView webview;

    private WebPageScreenBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull InternetErrorBinding internetConnectionError,
        @NonNull LoadingViewBinding loadingView,
        @NonNull ScrollView pageView,
        @NonNull Button submit,
        @NonNull GoulashToolbar toolbar,
        @NonNull ScrollableWebView webview
    ) {
        this.rootView = rootView;
        this.internetConnectionError = internetConnectionError;
        this.loadingView = loadingView;
        this.pageView = pageView;
        this.submit = submit;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageScreenBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.internet_connection_error;
            View internetConnectionError = ViewBindings.findChildViewById(rootView, id);
            if (internetConnectionError == null) {
                break missingId;
            }
            // Runs before the remaining lookups; if InternetErrorBinding.bind throws, the
            // exception leaves this method and loadingView, pageView, submit, toolbar and webview
            // are never checked.
            InternetErrorBinding binding_internetConnectionError = InternetErrorBinding.bind(internetConnectionError);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // As above, only the included container is checked for null here; its inner views are
            // left to LoadingViewBinding.bind.
            LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

            id = R.id.pageView;
            ScrollView pageView = ViewBindings.findChildViewById(rootView, id);
            if (pageView == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview;
            ScrollableWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout last, so a wrong root type throws
            // ClassCastException only after all lookups and both nested binds have run.
            return new WebPageScreenBinding((ConstraintLayout) rootView, binding_internetConnectionError, binding_loadingView, pageView, submit, toolbar, webview);
        }
        // An exception from a nested bind skips this line, so this message only ever names one of
        // the six ids looked up in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
