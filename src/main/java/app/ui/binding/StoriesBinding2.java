/*
 * Binds a stories screen under a ConstraintLayout root: a SelectiveViewPager for the pages, a
 * StoriesProgressView, a skip image button, a next GoulashButton and a shadow image. bind finds
 * the five children in a fixed order and returns the binding only when all of them exist.
 * Otherwise it throws NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.goulash.pushkasushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.SelectiveViewPager;
import ru.obterel.android.view.component.stories.StoriesProgressView;

public final class StoriesBinding2 implements androidx.viewbinding.ViewBinding {
    public final GoulashButton nextButton;
    public final AppCompatImageView shadowView;
    public final AppCompatImageButton skipButton;
    public final StoriesProgressView storiesProgress;
    public final SelectiveViewPager viewPager;
    /**
     * Filled from the cast root in bind and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    private StoriesBinding2(ConstraintLayout rootView,
                            GoulashButton nextButton,
                            AppCompatImageView shadowView,
                            AppCompatImageButton skipButton,
                            StoriesProgressView storiesProgress,
                            SelectiveViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.shadowView = shadowView;
        this.skipButton = skipButton;
        this.storiesProgress = storiesProgress;
        this.viewPager = viewPager;
    }
    /**
     * id is reassigned before each lookup so that the error path knows which view was absent. For
     * a layout lacking both skip and view_pager, the break happens at skip, and the message names
     * only that id.
     */
    public static StoriesBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.next;
            GoulashButton nextButton = (GoulashButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.next);
            if (nextButton == null) {break missingId;}
            id = R.id.shadow;
            AppCompatImageView shadowView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shadow);
            if (shadowView == null) {break missingId;}
            id = R.id.skip;
            AppCompatImageButton skipButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.skip);
            if (skipButton == null) {break missingId;}
            id = R.id.storiesProgressView;
            StoriesProgressView storiesProgress = (StoriesProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.storiesProgressView);
            if (storiesProgress == null) {break missingId;}
            id = R.id.view_pager;
            SelectiveViewPager viewPager = (SelectiveViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {break missingId;}
            // The root is cast to ConstraintLayout only after all five children were found, so a
            // wrong root type throws ClassCastException rather than the missing-view error.
            return new StoriesBinding2((ConstraintLayout) rootView,
                    nextButton,
                    shadowView,
                    skipButton,
                    storiesProgress,
                    viewPager);
        }
        // getResourceName maps the int id to a readable package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public ConstraintLayout getRoot() {return rootView;}
}
