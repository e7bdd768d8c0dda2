/*
 * Binds a search screen: a toolbar, a text input inside its TextInputLayout, a results
 * RecyclerView, an empty-state text and a nested shimmer placeholder binding. bind checks each
 * child in order and builds the shimmer binding right after finding its view, so that child must
 * itself be a ShimmerFrameLayout. Any absent child makes bind throw NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class SearchBinding2 implements androidx.viewbinding.ViewBinding {
    public final TextView emptyText;
    public final RecyclerView recycler;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchInputLayout;
    /**
     * A nested binding whose root and shimmerLayout are both the child found under the shimmer id.
     */
    public final SearchShimmerBinding shimmer;
    public final GoulashToolbar toolbar;
    private final RelativeLayout rootView;
    private SearchBinding2(RelativeLayout rootView, TextView emptyText, RecyclerView recycler,
                           TextInputEditText searchInput,
                           TextInputLayout searchInputLayout,
                           SearchShimmerBinding shimmer,
                           GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.shimmer = shimmer;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
    /**
     * The id variable records the lookup under way, and a null result breaks out with that id. For
     * example, a missing searchTil yields its resource name in the message, and the later shimmer
     * and toolbar are never looked up.
     */
    public static SearchBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.empty;
            TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty);
            if (emptyText == null) {break missingId;}
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {break missingId;}
            id = R.id.search;
            TextInputEditText searchInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.search);
            if (searchInput == null) {break missingId;}
            id = R.id.searchTil;
            TextInputLayout searchInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.searchTil);
            if (searchInputLayout == null) {break missingId;}
            id = R.id.shimmer;
            View shimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shimmer);
            if (shimmer == null) {break missingId;}
            // SearchShimmerBinding.bind casts this view to ShimmerFrameLayout, so a shimmer child
            // of another type throws ClassCastException here, before the toolbar check.
            SearchShimmerBinding binding = SearchShimmerBinding.bind(shimmer);
            // The toolbar id is the ru.velrovio.sdk title id, the same id DialogBinding2 uses for
            // its toolbar.
            id = ru.velrovio.sdk.R.id.title;
            GoulashToolbar toolbar = (GoulashToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.velrovio.sdk.R.id.title);
            if (toolbar == null) {break missingId;}
            return new SearchBinding2((RelativeLayout) rootView, emptyText, recycler, searchInput,
                    searchInputLayout, binding, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
