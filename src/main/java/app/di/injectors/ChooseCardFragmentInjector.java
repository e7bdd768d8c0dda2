/*
 * A single static setter that assigns a ChooseCardPresenter to a ChooseCardFragment's presenter
 * field, with no null check.
 */
package app.di.injectors;


import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.view.fragment.ChooseCardFragment;

public final class ChooseCardFragmentInjector {
    public static void injectPresenter(ChooseCardFragment instance, ChooseCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
