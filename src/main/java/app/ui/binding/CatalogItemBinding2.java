/*
 * Binds an inflated catalog list item to typed fields, including a nested binding for the embedded
 * cart button. inflate creates the view from list_item_catalog, optionally attaches it to the
 * parent, then hands it to bind. bind looks up every required child in a fixed order and throws on
 * the first one that is absent. Callers that inflate the view some other way can call bind
 * directly on its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

/**
 * Binds the list_item_catalog layout. catalogCartBtnLayout holds the nested binding of the included
 * cart-button view, not the view itself.
 */
public final class CatalogItemBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * Built by CatalogItemBinding.bind on the found child before the remaining lookups run, so any
     * exception from that nested bind surfaces ahead of a later missing id here.
     */
    public final CatalogItemBinding catalogCartBtnLayout;
    public final TextView countAndWeightText;
    public final AppCompatImageView catalogPhoto;
    public final MaterialCardView photoCard;
    public final AppCompatTextView title;
    public final TextView discountSticker;
    public final AppCompatTextView heightText;
    public final AppCompatTextView itemQuantity;
    public final AppCompatTextView ratingText;
    /**
     * The same object that getRoot returns; the cast in bind requires the root to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    private CatalogItemBinding2(ConstraintLayout rootView, CatalogItemBinding cartButtonLayout,
                                TextView countAndWeightText, AppCompatImageView photo,
                                MaterialCardView photoCard,
                                AppCompatTextView title, TextView discountSticker,
                                AppCompatTextView heightText, AppCompatTextView itemQuantity,
                                AppCompatTextView ratingText) {
        this.rootView = rootView;
        this.catalogCartBtnLayout = cartButtonLayout;
        this.countAndWeightText = countAndWeightText;
        this.catalogPhoto = photo;
        this.photoCard = photoCard;
        this.title = title;
        this.discountSticker = discountSticker;
        this.heightText = heightText;
        this.itemQuantity = itemQuantity;
        this.ratingText = ratingText;
    }
    /**
     * id is updated before every lookup so that, on a null result, the break carries the failing
     * id to the error path. For example, if catalogPhoto is absent, id equals R.id.catalogPhoto
     * and the message ends with its package:id/catalogPhoto resource name.
     */
    public static CatalogItemBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.catalogCartBtnLayout;
            View cartButtonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.catalogCartBtnLayout);
            if (cartButtonLayout == null) {break missingId;}
            // Runs only after the null check above, so the nested bind never receives null.
            CatalogItemBinding catalogCartBtnLayout = CatalogItemBinding.bind(cartButtonLayout);
            id = R.id.catalog_count_and_weight;
            TextView countAndWeightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.catalog_count_and_weight);
            if (countAndWeightText == null) {break missingId;}
            id = R.id.catalogPhoto;
            AppCompatImageView photo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.catalogPhoto);
            if (photo == null) {break missingId;}
            id = R.id.catalogPhotoCard;
            MaterialCardView photoCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.catalogPhotoCard);
            if (photoCard == null) {break missingId;}
            id = R.id.catalogTitle;
            AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.catalogTitle);
            if (title == null) {break missingId;}
            id = R.id.discount_sticker;
            TextView discountSticker = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.discount_sticker);
            if (discountSticker == null) {break missingId;}
            id = R.id.heightTV;
            AppCompatTextView heightText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.heightTV);
            if (heightText == null) {break missingId;}
            id = R.id.itemQuantity;
            AppCompatTextView itemQuantity = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemQuantity);
            if (itemQuantity == null) {break missingId;}
            id = R.id.ratingProduct;
            AppCompatTextView ratingText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingProduct);
            if (ratingText == null) {break missingId;}
            return new CatalogItemBinding2((ConstraintLayout) rootView,
                    catalogCartBtnLayout,
                    countAndWeightText,
                    photo,
                    photoCard,
                    title,
                    discountSticker,
                    heightText,
                    itemQuantity,
                    ratingText);
        }
        // Reached only through a break; getResourceName turns the stored int id into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static CatalogItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean
            attachToParent) {
        // Inflates with attachToParent false so that the returned view is the item root itself
        // rather than the parent; attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.list_item_catalog, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException; when it is false, the parent only supplies layout parameters
        // during inflation.
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }
    public ConstraintLayout getRoot() {return rootView;}
}
