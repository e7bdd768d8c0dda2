/*
 * Static setters that assign a MessagesPresenter and a Router to a MessagesFragment's fields, with
 * no checks and in any order.
 */
package app.di.injectors;


import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

import com.github.terrakok.cicerone.Router;
public final class MessagesFragmentInjector {
    public static void injectPresenter(MessagesFragment instance, MessagesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(MessagesFragment instance, Router router) {
        instance.router = router;
    }
}
