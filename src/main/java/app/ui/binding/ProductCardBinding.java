/*
 * Binds a product card row: an image inside a card, a title, weight, modifiers, price, discount, a
 * count with minus and plus buttons, and a constraint Barrier. bind resolves eleven children by id
 * in a fixed order and returns a binding only when all of them exist. The first absent child ends
 * the lookup with a NullPointerException naming its resource. Unlike the other bindings here, the
 * short name R refers to the ru.velrovio.sdk class, and app ids are written with the full
 * ru.goulash.pushkasushi prefix.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.velrovio.sdk.R;

public final class ProductCardBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView productImage;
    public final AppCompatImageView minusButton;
    public final AppCompatImageView plusButton;
    public final AppCompatTextView productCount;
    public final AppCompatTextView productDiscount;
    public final MaterialCardView productImageCard;
    public final AppCompatTextView productMods;
    public final AppCompatTextView productPrice;
    public final AppCompatTextView productTitle;
    public final AppCompatTextView productWeight;
    /**
     * A layout helper rather than a visible widget, yet bind still requires it to be present under
     * its id like every other child.
     */
    public final Barrier textBarrier;
    /**
     * Returned by getRoot; bind fills it by casting the passed root to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    private ProductCardBinding(ConstraintLayout rootView, AppCompatImageView productImage,
                               AppCompatImageView minusButton, AppCompatImageView plusButton,
                               AppCompatTextView productCount, AppCompatTextView productDiscount,
                               MaterialCardView productImageCard, AppCompatTextView productMods,
                               AppCompatTextView productPrice, AppCompatTextView productTitle,
                               AppCompatTextView productWeight, Barrier textBarrier) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.productCount = productCount;
        this.productDiscount = productDiscount;
        this.productImageCard = productImageCard;
        this.productMods = productMods;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.productWeight = productWeight;
        this.textBarrier = textBarrier;
    }
    /**
     * The order of lookups decides which id is reported. With minus and plus both absent, id still
     * holds the minus id at the break, so the message names minus only.
     */
    public static ProductCardBinding bind(View rootView) {
        int id;
        missingId:
        {
            // R here is the imported ru.velrovio.sdk class, so the image must carry that library's
            // image id, while every later id comes from the app's R class.
            id = R.id.image;
            AppCompatImageView productImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.image);
            if (productImage == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.minus;
            AppCompatImageView minusButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.minus);
            if (minusButton == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.plus;
            AppCompatImageView plusButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.plus);
            if (plusButton == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productCount;
            AppCompatTextView productCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productCount);
            if (productCount == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productDiscount;
            AppCompatTextView productDiscount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productDiscount);
            if (productDiscount == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productImageCard;
            MaterialCardView productImageCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productImageCard);
            if (productImageCard == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productMods;
            AppCompatTextView productMods = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productMods);
            if (productMods == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productPrice;
            AppCompatTextView productPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productPrice);
            if (productPrice == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productTitle;
            AppCompatTextView productTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productTitle);
            if (productTitle == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.productWeight;
            AppCompatTextView productWeight = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.productWeight);
            if (productWeight == null) {break missingId;}
            id = ru.goulash.pushkasushi.R.id.textBarrier;
            Barrier textBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.goulash.pushkasushi.R.id.textBarrier);
            if (textBarrier == null) {break missingId;}
            // Reached only when all eleven lookups succeeded; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ProductCardBinding((ConstraintLayout) rootView,
                    productImage,
                    minusButton,
                    plusButton,
                    productCount,
                    productDiscount,
                    productImageCard,
                    productMods,
                    productPrice,
                    productTitle,
                    productWeight,
                    textBarrier);
        }
        // getResourceName turns the stored int into a name such as package:id/productPrice. A
        // lookup that failed at productPrice therefore produces "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public ConstraintLayout getRoot() {return rootView;}
}
