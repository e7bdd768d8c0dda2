/*
 * Flow container fragment for promo pages: it builds a BannerComponent, injects its router and
 * navigator holder, and on a fresh creation opens the banner screen. The tab position and page
 * array passed to that screen come from its arguments.
 */
package app.screens

import android.os.Bundle
import app.base.BaseFlowFragment
import app.di.BannerComponent
import app.di.BannerInjector
import app.di.modules.FragmentModule
import app.navigation.Screens
import app.provider.Provider
import javax.inject.Inject

class PromoPagesFragment : BaseFlowFragment(), Provider<BannerInjector> {

    @Inject
    override lateinit var router: com.github.terrakok.cicerone.Router

    @Inject
    lateinit var holder: com.github.terrakok.cicerone.NavigatorHolder

    private var component: BannerInjector? = null

    override val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder
        get() = holder

    override fun get(): BannerInjector = component!!

    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        // Unlike the build step, injection happens here, after super.onCreate, so router and
        // holder are still unassigned while the base onCreate runs.
        component!!.inject(this)
        if (savedInstanceState == null) {
            // Missing arguments fall back to Int.MIN_VALUE and an empty array: newInstance(2,
            // null) stores neither value, so the screen gets MIN_VALUE and an empty array.
            val screen = Screens.bannerScreen(
                requireArguments().getInt(EXTRA_PROMO_PAGE, Int.MIN_VALUE),
                requireArguments().getIntArray(EXTRA_PROMO_PAGE_ARRAY) ?: IntArray(0)
            )
            router.replaceScreen(screen)
        }
    }

    private fun initComponent() {
        component = BannerComponent.builder()
            .activityComponent(activityComponent)
            .appComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
    }

    companion object {
        private const val EXTRA_PROMO_PAGE = "ru.goulash.pushkasushi.extra.PROMO_PAGE"
        private const val EXTRA_PROMO_PAGE_ARRAY = "ru.goulash.pushkasushi.extra.PROMO_PAGE_ARRAY"

        fun newInstance(activeTabPosition: Int?, pagePosition: IntArray?): PromoPagesFragment {
            val args = Bundle()
            // Both values are stored together or not at all, so a lone position is dropped.
            if (activeTabPosition != null && pagePosition != null) {
                args.putInt(EXTRA_PROMO_PAGE, activeTabPosition)
                args.putIntArray(EXTRA_PROMO_PAGE_ARRAY, pagePosition)
            }
            return PromoPagesFragment().apply {
                arguments = args
            }
        }
    }
}
