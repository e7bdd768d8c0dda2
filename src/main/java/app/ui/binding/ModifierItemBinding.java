/*
 * Binds a list item whose FrameLayout root holds two cards, a photo, a title, a check box and a
 * separate click-target view. inflate creates the view from list_item_modifier, optionally
 * attaches it to the parent, and hands it to bind. bind resolves six children by id in a fixed
 * order and throws a NullPointerException naming the first absent one. Callers that already hold
 * the item view can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.goulash.pushkasushi.R;

public final class ModifierItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup; only its presence
     * is checked.
     */
    @NonNull
    public final View contentClick;

    @NonNull
    public final MaterialCardView itemCard;

    @NonNull
    public final AppCompatImageView itemPhoto;

    /**
     * Same class as itemCard, so only the ids tell them apart: swapping the two ids in the layout
     * would still bind without error, with each field pointing at the other card.
     */
    @NonNull
    public final MaterialCardView itemPhotoCard;

    @NonNull
    public final AppCompatCheckBox priceCheckBox;

    @NonNull
    public final AppCompatTextView textItemTitle;

    private ModifierItemBinding(
        @NonNull FrameLayout rootView,
        @NonNull View contentClick,
        @NonNull MaterialCardView itemCard,
        @NonNull AppCompatImageView itemPhoto,
        @NonNull MaterialCardView itemPhotoCard,
        @NonNull AppCompatCheckBox priceCheckBox,
        @NonNull AppCompatTextView textItemTitle
    ) {
        this.rootView = rootView;
        this.contentClick = contentClick;
        this.itemCard = itemCard;
        this.itemPhoto = itemPhoto;
        this.itemPhotoCard = itemPhotoCard;
        this.priceCheckBox = priceCheckBox;
        this.textItemTitle = textItemTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifierItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the item root; with attachToRoot true
        // the inflater would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.list_item_modifier, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifierItemBinding bind(@NonNull View rootView) {

        // Holds the id last looked up, so after a break it identifies the missing child.
        int id;
        missingId: {
            id = R.id.contentClick;
            View contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.itemCard;
            MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, id);
            if (itemCard == null) {
                break missingId;
            }

            id = R.id.itemPhoto;
            AppCompatImageView itemPhoto = ViewBindings.findChildViewById(rootView, id);
            if (itemPhoto == null) {
                break missingId;
            }

            id = R.id.itemPhotoCard;
            MaterialCardView itemPhotoCard = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoCard == null) {
                break missingId;
            }

            id = R.id.priceCheckBox;
            AppCompatCheckBox priceCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (priceCheckBox == null) {
                break missingId;
            }

            id = R.id.textItemTitle;
            AppCompatTextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (textItemTitle == null) {
                break missingId;
            }

            // The root cast runs after every lookup; a root that is not a FrameLayout throws
            // ClassCastException here.
            return new ModifierItemBinding((FrameLayout) rootView, contentClick, itemCard,
                itemPhoto, itemPhotoCard, priceCheckBox, textItemTitle);
        }
        // Example: a layout lacking priceCheckBox passes the first four lookups, breaks with id
        // equal to R.id.priceCheckBox, and the message ends with that id's resource name;
        // textItemTitle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
