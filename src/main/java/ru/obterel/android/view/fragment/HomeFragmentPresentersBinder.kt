/*
 * Moxy reads this binder to learn HomeFragment's two presenter fields, each without a tag. Each
 * field asks the fragment's matching provider for its instance, and bind casts it into the
 * property of that name.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CatalogPresenter
import ru.obterel.android.presenter.catalog.HomePresenter

/**
 * Binds HomeFragment's two presenters; the names must match the properties.
 */
class `HomeFragment$$PresentersBinder` : PresenterBinder<HomeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> = mutableListOf(HomeBinding(), CatalogBinding())

    inner class HomeBinding : PresenterField<HomeFragment>("homePresenter", null, HomePresenter::class.java) {

        // The fragment returns its injected presenter, so the component decides which instance
        // Moxy keeps.
        override fun providePresenter(delegated: HomeFragment) = delegated.provideHomePresenter()

        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            target.homePresenter = presenter as HomePresenter
        }
    }

    inner class CatalogBinding : PresenterField<HomeFragment>("catalogPresenter", null, CatalogPresenter::class.java) {

        override fun providePresenter(delegated: HomeFragment) = delegated.provideCatalogPresenter()

        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            target.catalogPresenter = presenter as CatalogPresenter
        }
    }
}
