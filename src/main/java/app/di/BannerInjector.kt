/*
 * Gives one inject overload per banner screen type, chosen by the argument's compile-time type.
 */
package app.di

import app.screens.PromoPagesFragment
import ru.obterel.android.view.fragment.banners.BannerFragment
import ru.obterel.android.view.fragment.banners.BannerPagerFragment

interface BannerInjector {
   fun inject(target: PromoPagesFragment)
   fun inject(target: BannerFragment)
   fun inject(target: BannerPagerFragment)
}
