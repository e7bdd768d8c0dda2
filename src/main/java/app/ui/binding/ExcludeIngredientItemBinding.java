/*
 * Binds the list_item_exclude_ingredient row, a FrameLayout root holding a card, a design-system
 * checkbox and a title text view. inflate creates the row and passes it to bind. bind resolves the
 * three children in order and either wraps them with the root or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ExcludeIngredientItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The card, checkbox and title are children found by id, not the root itself, so each must
     * exist in the inflated row.
     */
    public final MaterialCardView excludeIngredientCard;

    public final GoulashCheckBox excludeItemCheckbox;

    public final AppCompatTextView textItemTitle;

    private ExcludeIngredientItemBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView excludeIngredientCard,
            @NonNull GoulashCheckBox excludeItemCheckbox,
            @NonNull AppCompatTextView textItemTitle) {
        this.rootView = rootView;
        this.excludeIngredientCard = excludeIngredientCard;
        this.excludeItemCheckbox = excludeItemCheckbox;
        this.textItemTitle = textItemTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExcludeIngredientItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit: breaking skips the return and
        // leaves id set to the child that was not found.
        missingId: {
            id = R.id.excludeIngredientCard;
            MaterialCardView excludeIngredientCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (excludeIngredientCard == null) {
                break missingId;
            }

            id = R.id.excludeItemCheckbox;
            // The checkbox is cast to the design-system type, so a plain checkbox with this id
            // would throw a ClassCastException rather than the missing-view message.
            GoulashCheckBox excludeItemCheckbox = (GoulashCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (excludeItemCheckbox == null) {
                break missingId;
            }

            id = R.id.textItemTitle;
            AppCompatTextView textItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItemTitle == null) {
                break missingId;
            }

            // The FrameLayout cast is applied last, so a root of a different type fails only after
            // all three children are found.
            return new ExcludeIngredientItemBinding((FrameLayout) rootView, excludeIngredientCard,
                    excludeItemCheckbox, textItemTitle);
        }
        // For example, with the card present and the checkbox missing, id is still
        // R.id.excludeItemCheckbox and its name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ExcludeIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params from the parent.
        // It is added only when attachToParent is true, and a null parent is accepted only when it
        // is false.
        View root = inflater.inflate(R.layout.list_item_exclude_ingredient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
