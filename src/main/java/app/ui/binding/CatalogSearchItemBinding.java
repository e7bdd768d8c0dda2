/*
 * Holds typed references to the views of a catalog search item: a photo inside a card, a title, a
 * quantity text, and a nested CalculatePriceBinding for an included child layout. Callers either
 * call inflate, which creates the layout and hands it to bind, or pass an already inflated root to
 * bind directly. The root must be a ConstraintLayout, and every child must be present or bind
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class CatalogSearchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalculatePriceBinding catalogCartBtnLayout;

    @NonNull
    public final AppCompatImageView catalogPhoto;

    @NonNull
    public final MaterialCardView catalogPhotoCard;

    @NonNull
    public final AppCompatTextView catalogTitle;

    @NonNull
    public final AppCompatTextView itemQuantity;

    /**
     * The same object as the private rootView; it is exposed as a public field while rootView is
     * reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout parentContainer;

    private CatalogSearchItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CalculatePriceBinding catalogCartBtnLayout,
                                     @NonNull AppCompatImageView catalogPhoto,
                                     @NonNull MaterialCardView catalogPhotoCard,
                                     @NonNull AppCompatTextView catalogTitle,
                                     @NonNull AppCompatTextView itemQuantity,
                                     @NonNull ConstraintLayout parentContainer) {
        this.rootView = rootView;
        this.catalogCartBtnLayout = catalogCartBtnLayout;
        this.catalogPhoto = catalogPhoto;
        this.catalogPhotoCard = catalogPhotoCard;
        this.catalogTitle = catalogTitle;
        this.itemQuantity = itemQuantity;
        this.parentContainer = parentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before each search, so a null result breaks out of the labeled block with the
     * failed id still held. For example, if catalogTitle is absent, catalogCartBtnLayout,
     * catalogPhoto and catalogPhotoCard are found, the break happens at catalogTitle, the message
     * names that id, and itemQuantity is never searched.
     */
    @NonNull
    public static CatalogSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.catalogCartBtnLayout;
            View catalogCartBtnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (catalogCartBtnLayoutView == null) {
                break missingId;
            }
            // The included layout gets its own binding here, before the remaining lookups, and
            // that bind can throw for views missing inside it.
            CalculatePriceBinding catalogCartBtnLayout = CalculatePriceBinding.bind(catalogCartBtnLayoutView);

            id = R.id.catalogPhoto;
            AppCompatImageView catalogPhoto = ViewBindings.findChildViewById(rootView, id);
            if (catalogPhoto == null) {
                break missingId;
            }

            id = R.id.catalogPhotoCard;
            MaterialCardView catalogPhotoCard = ViewBindings.findChildViewById(rootView, id);
            if (catalogPhotoCard == null) {
                break missingId;
            }

            id = R.id.catalogTitle;
            AppCompatTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
            if (catalogTitle == null) {
                break missingId;
            }

            id = R.id.itemQuantity;
            AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantity == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so the root is obtained by cast
            // instead. A root that is not a ConstraintLayout fails with ClassCastException, not
            // with the missing-id exception.
            ConstraintLayout parentContainer = (ConstraintLayout) rootView;

            return new CatalogSearchItemBinding((ConstraintLayout) rootView, catalogCartBtnLayout,
                    catalogPhoto, catalogPhotoCard, catalogTitle, itemQuantity, parentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @SuppressWarnings("UnusedReturnValue")
    public static CatalogSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attach set to false gives the item layout params from parent but
        // returns the item itself, which bind needs. Attaching here would return parent instead,
        // so addView does the attaching separately.
        View root = inflater.inflate(R.layout.item_catalog_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
