/*
 * Gives the library the one presenter field of BannerFragment. providePresenter delegates to the
 * fragment so the injected presenter gets its page id, and bind puts the presenter back into the
 * fragment's field.
 */
package ru.obterel.android.view.fragment.banners

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.banners.BannerNewPresenter

/**
 * Binds BannerFragment's presenter field; the presenter is the one its component injected.
 */
class `BannerFragment$$PresentersBinder` : PresenterBinder<BannerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BannerFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BannerFragment>("presenter", null, BannerNewPresenter::class.java) {

        override fun providePresenter(delegated: BannerFragment) = delegated.providePresenter()

        override fun bind(target: BannerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with BannerNewPresenter's class.
            target.presenter = presenter as BannerNewPresenter
        }
    }
}
