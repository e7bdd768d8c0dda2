package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

import s3.p_2;

/**
 * Sets the fields of SelectDeliveryFragment.
 */
public final class SelectDeliveryFragmentInjector implements a_2<SelectDeliveryFragment> {
    /**
     * appRouter and router share the type p_2; only the method name tells them apart.
     */
    public static void injectAppRouter(SelectDeliveryFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(SelectDeliveryFragment instance, SelectDeliveryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SelectDeliveryFragment instance, p_2 router) {
        instance.router = router;
    }
}
