package app.di.injectors;

import app.ui.swipe.ColorResolver;

import o9.a_2;

import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;

import s3.j_2;
import s3.p_2;

/**
 * Sets the holder, palette, presenter and router of EditProfileFlowFragment.
 */
public final class EditProfileFlowFragmentInjector implements a_2<EditProfileFlowFragment> {
    public static void injectHolder(EditProfileFlowFragment instance, j_2 holder) {
        instance.holder = holder;
    }

    public static void injectPalette(EditProfileFlowFragment instance, ColorResolver palette) {
        instance.palette = palette;
    }

    /**
     * Takes an EditProfilePresenter; the field type must match it exactly.
     */
    public static void injectPresenter(EditProfileFlowFragment instance, EditProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Plain assignment, so a null is stored as is.
     */
    public static void injectRouter(EditProfileFlowFragment instance, p_2 router) {
        instance.router = router;
    }
}
