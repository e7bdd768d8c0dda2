/*
 * Holds typed references to the activity_main layout, made of a FrameLayout root and a fragment
 * container found by id inside it. inflate builds the view tree and passes it to bind. bind looks
 * up the container and either wraps both views or throws a NullPointerException naming the missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import ru.goulash.pushkasushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FragmentContainerView activityContent;

    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView activityContent) {
        this.rootView = rootView;
        this.activityContent = activityContent;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so bind
        // always receives the layout's own root rather than the parent. attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block leaves id holding the resource that was not found, and
        // the code after the block turns it into the exception message.
        missingId: {
            id = R.id.activity_content;
            FragmentContainerView activityContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (activityContent == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout; any other root type causes a
            // ClassCastException here.
            return new ActivityMainBinding((FrameLayout) rootView, activityContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
