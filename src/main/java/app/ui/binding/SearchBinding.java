/*
 * Collects the search screen's views under a RelativeLayout root: two RecyclerViews, a
 * NestedScrollView, a text input field and its TextInputLayout, an image view, several TextViews,
 * a ConstraintLayout and a nested shimmer binding. bind looks up the eleven children by id in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it. A
 * found view of the wrong type throws ClassCastException instead. The private constructor runs
 * only after every lookup succeeds, so each final field is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class SearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final NestedScrollView parentRv;

    @NonNull
    public final TextView recommendedTitle;

    @NonNull
    public final AppCompatImageView removeText;

    @NonNull
    public final TextView searchHistoryTitle;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final RecyclerView searchRv;

    @NonNull
    public final TextInputLayout searchTil;

    /**
     * A nested binding created from the shimmer child, not the child view itself.
     */
    @NonNull
    public final SearchDishShimmerBinding shimmer;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private SearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
        @NonNull RecyclerView historyRv, @NonNull NestedScrollView parentRv,
        @NonNull TextView recommendedTitle, @NonNull AppCompatImageView removeText,
        @NonNull TextView searchHistoryTitle, @NonNull TextInputEditText searchInput,
        @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchRv,
        @NonNull TextInputLayout searchTil, @NonNull SearchDishShimmerBinding shimmer) {
        this.rootView = rootView;
        this.empty = empty;
        this.historyRv = historyRv;
        this.parentRv = parentRv;
        this.recommendedTitle = recommendedTitle;
        this.removeText = removeText;
        this.searchHistoryTitle = searchHistoryTitle;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchRv = searchRv;
        this.searchTil = searchTil;
        this.shimmer = shimmer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and leaves id at the failed lookup.
        // The code after the block turns that id into a name.
        missingId: {
            id = R.id.empty;
            TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.historyRv;
            RecyclerView historyRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyRv == null) {
                break missingId;
            }

            id = R.id.parentRv;
            NestedScrollView parentRv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (parentRv == null) {
                break missingId;
            }

            id = R.id.recommendedTitle;
            TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedTitle == null) {
                break missingId;
            }

            id = R.id.remove_text;
            AppCompatImageView removeText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeText == null) {
                break missingId;
            }

            id = R.id.search_history_title;
            TextView searchHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryTitle == null) {
                break missingId;
            }

            id = R.id.search_input;
            // Cast to the Material text field type. Any other view type under this id throws
            // ClassCastException rather than reporting a missing view.
            TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_layout;
            ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchRv;
            RecyclerView searchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchRv == null) {
                break missingId;
            }

            id = R.id.search_til;
            TextInputLayout searchTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchTil == null) {
                break missingId;
            }

            id = R.id.shimmer;
            // Fetched as a plain View because the field stores the binding made from it, not the
            // view.
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            // Runs last, so any exception from the nested bind comes only after all ten direct
            // lookups here have passed.
            SearchDishShimmerBinding binding_shimmer = SearchDishShimmerBinding.bind(shimmer);

            // A root that is not a RelativeLayout throws ClassCastException here, after all
            // children were found.
            return new SearchBinding((RelativeLayout) rootView, empty, historyRv, parentRv,
                    recommendedTitle, removeText, searchHistoryTitle, searchInput, searchLayout,
                    searchRv, searchTil, binding_shimmer);
        }
        // Turns the numeric id into its package:type/entry name, such as id/search_til inside the
        // package that defines it, for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
