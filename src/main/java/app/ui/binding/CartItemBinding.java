/*
 * Binds a product row: a photo inside a card, a title, modifiers, quantity, price and weight, all
 * under a ConstraintLayout root. Unlike the other bindings here it can also create its views.
 * inflate builds R.layout.list_item_stop_list, optionally adds it to a parent, and passes it to
 * bind. bind finds seven children by id or throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class CartItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cartItemModifiers;

    @NonNull
    public final AppCompatImageView cartItemPhoto;

    @NonNull
    public final AppCompatTextView cartItemTitle;

    @NonNull
    public final AppCompatTextView itemQuantity;

    @NonNull
    public final MaterialCardView productImageCard;

    @NonNull
    public final AppCompatTextView textProductPrice;

    @NonNull
    public final TextView textWeight;

    private CartItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cartItemModifiers, @NonNull AppCompatImageView cartItemPhoto,
            @NonNull AppCompatTextView cartItemTitle, @NonNull AppCompatTextView itemQuantity,
            @NonNull MaterialCardView productImageCard, @NonNull AppCompatTextView textProductPrice,
            @NonNull TextView textWeight) {
        this.rootView = rootView;
        this.cartItemModifiers = cartItemModifiers;
        this.cartItemPhoto = cartItemPhoto;
        this.cartItemTitle = cartItemTitle;
        this.itemQuantity = itemQuantity;
        this.productImageCard = productImageCard;
        this.textProductPrice = textProductPrice;
        this.textWeight = textWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when attachToParent is true. parent may be null only when attachToParent is
     * false, since addView is called on it otherwise. When added, the row goes at the end of the
     * parent's children.
     */
    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_stop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind, so an inflated layout lacking any of the seven ids throws here,
        // after the view may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error can name the missing one.
        int id;
        // If textWeight, the last lookup, is missing, all six earlier views are found and then
        // dropped, and the message names textWeight.
        missingId: {
            id = R.id.cartItemModifiers;
            AppCompatTextView cartItemModifiers = ViewBindings.findChildViewById(rootView, id);
            if (cartItemModifiers == null) {
                break missingId;
            }

            id = R.id.cartItemPhoto;
            AppCompatImageView cartItemPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPhoto == null) {
                break missingId;
            }

            id = R.id.cartItemTitle;
            AppCompatTextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartItemTitle == null) {
                break missingId;
            }

            id = R.id.itemQuantity;
            AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantity == null) {
                break missingId;
            }

            id = R.id.productImageCard;
            MaterialCardView productImageCard = ViewBindings.findChildViewById(rootView, id);
            if (productImageCard == null) {
                break missingId;
            }

            id = R.id.textProductPrice;
            AppCompatTextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (textProductPrice == null) {
                break missingId;
            }

            id = R.id.textWeight;
            TextView textWeight = ViewBindings.findChildViewById(rootView, id);
            if (textWeight == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a layout with another root type passes
            // every lookup and then fails here with ClassCastException.
            return new CartItemBinding((ConstraintLayout) rootView, cartItemModifiers,
                    cartItemPhoto, cartItemTitle, itemQuantity, productImageCard, textProductPrice,
                    textWeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
