/*
 * Gives the library the one presenter field of BannerPagerFragment. providePresenter delegates to
 * the fragment so the injected presenter gets its position and ids, and bind assigns the presenter
 * back to the fragment's field.
 */
package ru.obterel.android.view.fragment.banners

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.banners.BannersPagerPresenter

/**
 * Binds BannerPagerFragment's presenter field; the presenter is the one its component injected.
 */
class `BannerPagerFragment$$PresentersBinder` : PresenterBinder<BannerPagerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BannerPagerFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BannerPagerFragment>("presenter", null, BannersPagerPresenter::class.java) {

        override fun providePresenter(delegated: BannerPagerFragment) = delegated.providePresenter()

        override fun bind(target: BannerPagerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with BannersPagerPresenter's class.
            target.presenter = presenter as BannersPagerPresenter
        }
    }
}
