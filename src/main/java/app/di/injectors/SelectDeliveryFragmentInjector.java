/*
 * Static setters that give a SelectDeliveryFragment two Router references and a
 * SelectDeliveryPresenter. Each writes one field directly, with no null check.
 */
package app.di.injectors;


import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

import com.github.terrakok.cicerone.Router;
public final class SelectDeliveryFragmentInjector {
    /**
     * appRouter and router share the type Router; only the method name tells them apart.
     */
    public static void injectAppRouter(SelectDeliveryFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPresenter(SelectDeliveryFragment instance, SelectDeliveryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SelectDeliveryFragment instance, Router router) {
        // Fills router, the second Router field, alongside the appRouter set by injectAppRouter.
        instance.router = router;
    }
}
