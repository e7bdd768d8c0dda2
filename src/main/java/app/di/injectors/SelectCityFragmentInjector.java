/*
 * Static setters that assign a SelectCityPresenter from the select_city package and a Router to a
 * SelectCityFragment, one field per call.
 */
package app.di.injectors;


import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.view.fragment.SelectCityFragment;

import com.github.terrakok.cicerone.Router;
public final class SelectCityFragmentInjector {
    public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SelectCityFragment instance, Router router) {
        instance.router = router;
    }
}
