/*
 * Static setters that assign a TipsReceiptPresenter and a Router to a TipsReceiptFragment's
 * fields, each overwriting any earlier value.
 */
package app.di.injectors;


import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

import com.github.terrakok.cicerone.Router;
public final class TipsReceiptFragmentInjector {
    public static void injectPresenter(TipsReceiptFragment instance, TipsReceiptPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(TipsReceiptFragment instance, Router router) {
        instance.router = router;
    }
}
