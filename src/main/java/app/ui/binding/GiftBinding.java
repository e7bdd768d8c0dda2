/*
 * Binds a gift layout made of an image and a text button under a ConstraintLayout root. bind finds
 * both children by id and throws NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;

public final class GiftBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView giftImage;
    public final AppCompatTextView textButton;
    private final ConstraintLayout rootView;
    private GiftBinding(ConstraintLayout rootView, AppCompatImageView giftImage,
                        AppCompatTextView textButton) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.textButton = textButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * gift_image is checked first, so if both children are absent only gift_image appears in the
     * message. The root is cast to ConstraintLayout only after both children are found, so a wrong
     * root type throws ClassCastException instead.
     */
    public static GiftBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.gift_image;
            AppCompatImageView giftImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.gift_image);
            if (giftImage == null) {break missingId;}
            id = R.id.textButton;
            AppCompatTextView textButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textButton);
            if (textButton == null) {break missingId;}
            return new GiftBinding((ConstraintLayout) rootView, giftImage, textButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
