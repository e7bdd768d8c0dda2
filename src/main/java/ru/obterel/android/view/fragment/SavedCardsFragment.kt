/*
 * Shows the payment cards that SavedCardsPresenter sends through the CartItemsView callbacks and
 * routes every card action back to it. onCardSelect goes to selectCard, onCardClick goes to
 * removeCard, and the save button goes to save. onCreate builds a DaggerFlowComponent from the
 * activity and application components plus a FragmentModule around this fragment, and injects
 * before super.onCreate. The presenter drives the screen through setCartEmpty, which toggles the
 * save button, and clearCart, which closes the screen through the router.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import app.adapters.CardAdapter
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.delivery.User
import app.di.DaggerFlowComponent
import app.di.modules.FragmentModule
import app.mvp.view.CartItemsView
import app.ui.binding.SavedCardsBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.SavedCardsPresenter

/**
 * Saved cards: a tap makes a card the default, the bin marks it for removal; save sends both.
 */
class SavedCardsFragment : BaseFlowFragment(), CartItemsView, CardAdapter.CardListener {

    private val binding by viewBinding(SavedCardsBinding::bind)

    override lateinit var router: Router
    lateinit var holder: NavigatorHolder
    /**
     * The base flow fragment reads the injected holder through this getter; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    override val navigatorHolder get() = holder

    @InjectPresenter
    lateinit var presenter: SavedCardsPresenter

    /**
     * The adapter starts empty; showDeliverySlots later replaces its items with the presenter's
     * card list.
     */
    private val adapter = CardAdapter(emptyList(), this)

    @ProvidePresenter
    fun providePresenter(): SavedCardsPresenter = presenter

    override fun getLayoutId(): Int = R.layout.saved_cards

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built per fragment and injection runs before super.onCreate, so the
        // lateinit fields are set before the base class starts.
        DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setOnCloseClickListener { router.exit() }
        binding.savedCardsRecyclerView.adapter = adapter
        binding.save.setOnClickListener { presenter.save() }
    }

    override fun onCardSelect(card: User.PaymentCard) = presenter.selectCard(card)

    override fun onCardClick(card: User.PaymentCard) = presenter.removeCard(card)

    /**
     * The presenter's card list is passed to the adapter unchanged.
     */
    override fun showDeliverySlots(slots: List<User.PaymentCard>) = adapter.updateItems(slots)

    /** Whether there are changes to save. */
    override fun setCartEmpty(empty: Boolean) {
        // The flag is copied straight to the button: true enables save, false disables it.
        binding.save.isEnabled = empty
    }

    override fun clearCart() {
        // Closing the screen is all this view does for clearCart.
        router.exit()
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.visibility = if (isShown) View.VISIBLE else View.GONE
    }
}
