/*
 * Wraps a layout whose root is a single RadioButton and has no child lookups. The layout can be
 * inflated fresh or an existing view can be wrapped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import ru.goulash.pushkasushi.R;

public final class NonComplementModifierBinding implements ViewBinding {
    private final RadioButton root;

    private NonComplementModifierBinding(RadioButton rootView) {
        this.root = rootView;
    }

    public RadioButton getRoot() {
        return this.root;
    }

    public static NonComplementModifierBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params; the view
        // is added to the parent here only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_non_complement_modifier, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NonComplementModifierBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a RadioButton.
        return new NonComplementModifierBinding((RadioButton) rootView);
    }
}
