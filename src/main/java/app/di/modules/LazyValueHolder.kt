package app.di.modules

import app.navigation.ScreenNavigator
import s3.d_2
import s3.p_2

class LazyValueHolder
{
    // Each holder builds its own ScreenNavigator, and reader and writer share this lazyValue.
    private val lazyValue: d_2<p_2> = d_2.b.a(ScreenNavigator())
    val reader get() = lazyValue.a()
    val writer: p_2 get() = lazyValue.b()
}
