/*
 * Binds one row of the search history list: a ConstraintLayout root with an image view and a text
 * view. inflate creates the row from its layout resource and hands it to bind. bind finds the two
 * children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class SearchDishHistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView removeItem;

    @NonNull
    public final TextView title;

    private SearchDishHistoryItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView removeItem, @NonNull TextView title) {
        this.rootView = rootView;
        this.removeItem = removeItem;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called on it.
     */
    @NonNull
    public static SearchDishHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the row
        // root itself, and parent, if given, only supplies layout params. Attaching is then done
        // by hand below.
        View root = inflater.inflate(R.layout.list_item_search_dish_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDishHistoryItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.remove_item;
            ImageView removeItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeItem == null) {
                break missingId;
            }

            // The title id comes from the ru.velrovio.sdk R class. The lookup relies on that
            // constant matching the title view in this layout.
            id = ru.velrovio.sdk.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the row's outer view is not a
            // ConstraintLayout.
            return new SearchDishHistoryItemBinding((ConstraintLayout) rootView, removeItem, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
