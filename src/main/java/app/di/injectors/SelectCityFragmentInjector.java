package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.view.fragment.SelectCityFragment;

import s3.p_2;

/**
 * Sets the presenter and router of SelectCityFragment.
 */
public final class SelectCityFragmentInjector implements a_2<SelectCityFragment> {
    /**
     * The field is written from another package, so it must stay public.
     */
    public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(SelectCityFragment instance, p_2 router) {
        instance.router = router;
    }
}
