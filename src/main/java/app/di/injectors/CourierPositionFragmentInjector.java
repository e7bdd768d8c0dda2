package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.view.fragment.CourierPositionFragment;

import s3.p_2;

/**
 * Sets the fields of CourierPositionFragment.
 */
public final class CourierPositionFragmentInjector implements a_2<CourierPositionFragment> {
    /**
     * appRouter and router share the type p_2, so passing them swapped still compiles.
     */
    public static void injectAppRouter(CourierPositionFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(CourierPositionFragment instance, CourierPositionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(CourierPositionFragment instance, p_2 router) {
        instance.router = router;
    }
}
