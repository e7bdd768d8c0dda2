/*
 * Static setters that assign a RatingOrderRedesignPresenter and a Router to a
 * RatingOrderRedesignFragment's fields, each replacing any earlier value without a null check.
 */
package app.di.injectors;


import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;

import com.github.terrakok.cicerone.Router;
public final class RatingOrderRedesignFragmentInjector {
    public static void injectPresenter(RatingOrderRedesignFragment instance, RatingOrderRedesignPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(RatingOrderRedesignFragment instance, Router router) {
        instance.router = router;
    }
}
