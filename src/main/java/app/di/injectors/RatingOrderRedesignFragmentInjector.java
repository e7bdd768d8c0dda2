package app.di.injectors;

import o9.a_2;

import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;

import s3.p_2;

/**
 * Sets the presenter and router of RatingOrderRedesignFragment.
 */
public final class RatingOrderRedesignFragmentInjector implements a_2<RatingOrderRedesignFragment> {
    /**
     * The field is set from another package, so it must stay public.
     */
    public static void injectPresenter(RatingOrderRedesignFragment instance, RatingOrderRedesignPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(RatingOrderRedesignFragment instance, p_2 router) {
        instance.router = router;
    }
}
