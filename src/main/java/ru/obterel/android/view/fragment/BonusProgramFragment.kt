/*
 * Runs the bonus program screen as its own navigation flow. onCreate builds a flow component from
 * the activity and application components, injects the router, holder and presenter from it, and
 * only then calls super. Screens opened inside the flow also receive the component through
 * Provider.get. showNotice fills the level list and the rule texts and wires the terms link.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.BonusAdapter
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.delivery.BonusProgram
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.mvp.view.NoticeView
import app.navigation.Screens
import app.provider.Provider
import app.ui.binding.BonusLevelBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import content.InfoPageType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.BonusProgramPresenter

/**
 * The bonus program: its levels with their percents and sums, its rules, and the link to its
 * terms, which open inside this screen.
 */
class BonusProgramFragment : BaseFlowFragment(), NoticeView, Provider<MainInjector> {

    override lateinit var router: Router
    lateinit var holder: NavigatorHolder
    /**
     * Exposes the injected holder as this flow's navigatorHolder.
     */
    override val navigatorHolder get() = holder

    @InjectPresenter
    lateinit var presenter: BonusProgramPresenter

    @ProvidePresenter
    fun providePresenter(): BonusProgramPresenter = presenter

    private val binding by viewBinding(BonusLevelBinding::bind)

    private val adapter = BonusAdapter()

    override fun getLayoutId(): Int = R.layout.bonus_level

    override fun getContainerId(): Int = R.id.content_view

    /** The component of this flow, for the legal page opened inside it. */
    private var component: MainInjector? = null

    /**
     * Works only after onCreate has built the component; before that, the !! throws.
     */
    override fun get(): MainInjector = component!!

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
        // Injection runs before super.onCreate, so the presenter field is set before Moxy can ask
        // providePresenter for it.
        component!!.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnCloseClickListener { router.exit() }
        binding.bonusLevelList.layoutManager = LinearLayoutManager(requireContext())
        binding.bonusLevelList.adapter = adapter
    }

    override fun showNotice(notice: BonusProgram) = with(binding) {
        adapter.submitList(notice.levels)
        tvFirstRule.text = notice.title
        tvSecondRule.text = notice.subtitle
        tvThirdRule.text = getString(R.string.bonus_status_period_rule, notice.statusPeriod)
        regPersonalCheckText.text = notice.agreementLinkTitle
        // Each call replaces the listener, so the link follows the latest program. The page id
        // becomes an InfoPageType, and the page opens on this flow's router.
        regPersonalCheckText.setOnClickListener { router.navigateTo(Screens.agreementScreen(InfoPageType.fromId(notice.agreementPageId))) }
    }

    companion object {
        fun newInstance() = BonusProgramFragment()
    }
}
