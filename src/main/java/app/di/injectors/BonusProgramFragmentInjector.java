package app.di.injectors;


import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.view.fragment.BonusProgramFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
/**
 * Sets the holder, presenter and router of BonusProgramFragment.
 */
public final class BonusProgramFragmentInjector {
    /**
     * The holder is the only NavigatorHolder field here, and it is stored without any check.
     */
    public static void injectHolder(BonusProgramFragment instance, NavigatorHolder holder) {
        instance.holder = holder;
    }

    public static void injectPresenter(BonusProgramFragment instance, BonusProgramPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(BonusProgramFragment instance, Router router) {
        instance.router = router;
    }
}
