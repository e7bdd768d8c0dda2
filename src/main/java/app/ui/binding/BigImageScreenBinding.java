/*
 * Wraps an already-inflated screen layout and holds typed references to its app bar, large image
 * view, list and toolbar. The static bind method resolves each child by id in a fixed order. It
 * either returns a fully populated binding or throws, so the caller must supply a root that
 * already contains every child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.piasy.biv.view.BigImageView;

import ru.goulash.pushkasushi.R;

public final class BigImageScreenBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout appBar;
    public final BigImageView bigImage;
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    /**
     * Returned by getRoot; bind fills it by casting the passed root to RelativeLayout.
     */
    private final RelativeLayout rootView;
    private BigImageScreenBinding(RelativeLayout rootView, RelativeLayout appBar, BigImageView bigImage,
                                  RecyclerView recycler,
                                  Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bigImage = bigImage;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
    /**
     * Each lookup first stores its id in id, so when a lookup returns null the break leaves the
     * labeled block with id naming the failing view. For example, a missing toolbar yields
     * "Missing required view with ID: " followed by its package:id/toolbar resource name.
     */
    public static BigImageScreenBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.appbar;
            RelativeLayout appBar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appBar == null) {break missingId;}
            // The image id comes from the ru.velrovio.sdk R class rather than the app's own, so
            // the layout must give the image that library's id.
            id = ru.velrovio.sdk.R.id.image;
            BigImageView bigImage = (BigImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ru.velrovio.sdk.R.id.image);
            if (bigImage == null) {break missingId;}
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {break missingId;}
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {break missingId;}
            // The root is cast to RelativeLayout only after all four children were found, so a
            // root of another type throws ClassCastException instead of the missing-view error.
            return new BigImageScreenBinding((RelativeLayout) rootView, appBar, bigImage, recycler, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
