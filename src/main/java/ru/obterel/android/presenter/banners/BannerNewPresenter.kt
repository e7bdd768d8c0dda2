package ru.obterel.android.presenter.banners

import app.banner.BannerModel
import app.banner.ViewState
import app.content.PromoPageUseCase
import app.delivery.Banners
import app.mapping2.BonusCardMapper
import app.mvp.view.DeliveryView
import app.network.error.ApiException
import callback.Callback
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * One promo page: its banners shown one by one as stories. Past the last banner the pager moves on
 * to the next page, before the first one back to the previous page.
 */
@InjectViewState
class BannerNewPresenter(private val bannerGateway: PromoPageUseCase, private val mapper: BonusCardMapper) : BasePresenter<DeliveryView>() {
    private var pageId = 0
    private var banners: List<BannerModel> = emptyList()
    private var position = 0

    fun setArguments(pageId: Int) {
        this.pageId = pageId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    /** Also the retry of the connection error. */
    fun load() {
        viewState.setDeliveryEnabled(false)
        viewState.showOverlay(true)
        bannerGateway.execute(object : Callback<List<Banners.Banner>> {
            override fun onSuccess(list: List<Banners.Banner>) {
                viewState.showOverlay(false)
                banners = mapper.mapCards(list)
                if (banners.isEmpty()) {
                    viewState.showDeliveryLoader()
                    return
                }
                viewState.showDeliveryOptions(pageId, banners)
                viewState.showDeliveryList(banners)
                render(0, ViewState.LoadState.LOADING)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                if ((e as? ApiException)?.kind == ApiException.ErrorKind.NETWORK) viewState.setDeliveryEnabled(true) else viewState.showError(e)
            }
        }, pageId)
    }

    private fun render(index: Int, state: ViewState.LoadState) {
        position = index
        viewState.showDeliveryLevel(banners[index], index, state)
    }

    /** The view reports whether the current banner's image loaded. */
    fun onImageLoaded(success: Boolean) {
        if (banners.isEmpty()) return
        render(position, if (success) ViewState.LoadState.SUCCESS else ViewState.LoadState.FAILED)
    }

    fun next() {
        if (position + 1 < banners.size) render(position + 1, ViewState.LoadState.LOADING) else viewState.showDeliveryLoader()
    }

    fun previous() {
        if (position > 0) render(position - 1, ViewState.LoadState.LOADING) else viewState.showDeliveryEmpty()
    }

    /** The button of the current banner opens what it points at. */
    fun openAction() {
        banners.getOrNull(position)?.let { viewState.showDeliveryRule(it) }
    }

    fun close() = viewState.close()
}
