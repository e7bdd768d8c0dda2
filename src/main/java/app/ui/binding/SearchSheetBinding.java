/*
 * Binds a search bottom sheet layout whose FrameLayout root doubles as the sheet container. Inside
 * it are a scroll view, a placeholder text, a result list and a text input with its wrapping
 * layout. bind takes the sheet from the root, resolves the five children in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.goulash.pushkasushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SearchSheetBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Refers to the same view as rootView, since bind takes it from the root rather than looking
     * it up.
     */
    public final FrameLayout bottomSheet;

    public final NestedScrollView nestedScroll;

    public final TextView placeholderText;

    public final RecyclerView recycler;

    public final TextInputEditText searchInput;

    public final TextInputLayout searchLayout;

    private SearchSheetBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout bottomSheet, @NonNull NestedScrollView nestedScroll,
            @NonNull TextView placeholderText, @NonNull RecyclerView recycler,
            @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.nestedScroll = nestedScroll;
        this.placeholderText = placeholderText;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes first and is not a lookup, so the sheet can never be reported
            // missing. A root that is not a FrameLayout throws a ClassCastException before any id
            // is checked.
            FrameLayout bottomSheet = (FrameLayout) rootView;

            // id is first assigned here, and every break comes after an assignment, so the message
            // below always has a defined id.
            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.placeholder;
            TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            // Both recycler and nested_scroll must exist even though the list may sit inside the
            // scroll view.
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search_input;
            // The input field and its wrapping layout are separate required lookups, so the layout
            // must keep both ids.
            TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_layout;
            TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The same root reference is passed twice, once as the root and once as the sheet.
            return new SearchSheetBinding((FrameLayout) rootView, bottomSheet, nestedScroll,
                    placeholderText, recycler, searchInput, searchLayout);
        }
        // For example, if nested_scroll is present but placeholder is not, id holds
        // R.id.placeholder and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
