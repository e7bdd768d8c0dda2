/*
 * Wraps a layout whose root view is itself a RadioButton with no children to look up, so binding
 * is just a null check and a cast; inflate builds the view from item_delivery_type before binding
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.goulash.pushkasushi.R;

public final class DeliveryTypeItemBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private DeliveryTypeItemBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryTypeItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false because inflating with true returns the parent instead of the new
        // view, which bind would then cast to RadioButton; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryTypeItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into a
        // NullPointerException with message rootView instead of a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DeliveryTypeItemBinding((RadioButton) rootView);
    }

}
