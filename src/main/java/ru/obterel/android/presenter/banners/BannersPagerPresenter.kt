package ru.obterel.android.presenter.banners

import app.mvp.view.TimerView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * The promo pages shown one after another, starting at the tapped one.
 */
@InjectViewState
class BannersPagerPresenter : BasePresenter<TimerView>() {
    private var pageIds = IntArray(0)
    private var current = 0

    /** Int.MIN_VALUE as the position means none was given: the first page opens. */
    fun setArguments(position: Int, ids: IntArray) {
        pageIds = ids
        current = if (position in ids.indices) position else 0
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSlots(pageIds)
        viewState.showCountdown(current, false)
    }

    fun onPageSelected(index: Int) {
        current = index
    }

    /** False when there is no next page, so the stories end. */
    fun nextPage(): Boolean = showPage(current + 1)

    /** False when this is the first page. */
    fun previousPage(): Boolean = showPage(current - 1)

    private fun showPage(index: Int): Boolean {
        if (index !in pageIds.indices) return false
        current = index
        viewState.showCountdown(index, true)
        return true
    }
}
