/*
 * Binds a list item layout whose FrameLayout root holds a ShapeableImageView and a TextView.
 * inflate builds the row from its layout resource and calls bind. bind looks the two children up
 * by id and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.goulash.pushkasushi.R;

public final class SetProductItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivPhoto;

    @NonNull
    public final TextView tvTitle;

    private SetProductItemBinding(@NonNull FrameLayout rootView,
        @NonNull ShapeableImageView ivPhoto, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the row itself. When
        // attachToParent is true the row is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_set_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetProductItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Lookups run in order, so if both ids are absent the message names iv_photo.
        missingId: {
            id = R.id.iv_photo;
            ShapeableImageView ivPhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new SetProductItemBinding((FrameLayout) rootView, ivPhoto, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
