/*
 * Lists a promo event's gifts for picking inside the promo dialog. The promo event from the
 * arguments goes to the presenter in providePresenter, and the adapter sends each pick to
 * presenter.selectGift. The presenter returns the list through showBanners. When the host dialog
 * calls apply, the pick is saved, and showEmpty then closes that dialog.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.GiftPickerAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.PromoEvent
import app.di.MainInjector
import app.di.injectors.ChangeApplier
import app.dialog.PromoEventDialog
import app.model.ProductAdapterEntity
import app.mvp.view.MenuView
import app.ui.binding.GiftRecyclerBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.GiftTypePresenter

/**
 * The gifts of a promo event inside PromoEventDialog; the dialog's save button applies the pick.
 */
class GiftTypeFragment : BaseFragment(), MenuView, ChangeApplier {

    @InjectPresenter
    lateinit var presenter: GiftTypePresenter

    private val binding by viewBinding(GiftRecyclerBinding::bind)
    /**
     * Lazy because the presenter is lateinit: the bound method reference reads it on first use,
     * after onCreate has injected it, and would throw if taken at field setup.
     */
    private val adapter by lazy { GiftPickerAdapter(presenter::selectGift) }
    override val layoutId = R.layout.gift_recycler

    /**
     * newInstance accepts a null event, so the presenter may receive null here.
     */
    @ProvidePresenter
    fun providePresenter() = presenter.also { it.setPromoEvent(requireArguments().getParcelable(ARG_PROMO_EVENT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.giftRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.giftRecycler.adapter = adapter
    }

    /**
     * Called by the host through ChangeApplier; the presenter does the saving and later answers
     * with showEmpty.
     */
    override fun apply() = presenter.saveGifts()

    override fun showBanners(banners: List<ProductAdapterEntity>) = adapter.submitList(banners)

    /** The pick is saved: the promo dialog closes and the cart reloads. */
    override fun showEmpty() {
        (parentFragment as? PromoEventDialog)?.dismissWithoutResult()
    }

    companion object {
        private const val ARG_PROMO_EVENT = "promo_event"

        fun newInstance(promoEvent: PromoEvent?) = GiftTypeFragment().apply {
            arguments = bundleOf(ARG_PROMO_EVENT to promoEvent)
        }
    }
}
