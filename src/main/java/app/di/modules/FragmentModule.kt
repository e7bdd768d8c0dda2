package app.di.modules

import app.base.BaseFlowFragment
import app.navigation.ScreenNavigator
import s3.d_2
import s3.p_2

class FragmentModule(val context: BaseFlowFragment) {
    /**
     * Getters run on access, after lazyValue below has been initialised.
     */
    val router: p_2 get() = lazyValue.b()
    val navigatorHolder get() = lazyValue.a()
    private val lazyValue: d_2<p_2> = d_2.b.a(ScreenNavigator())
}
