/*
 * Base activity that builds its Dagger component, injects itself, inflates the main layout and
 * applies app-wide setup such as the default time zone and an edge-to-edge window. It attaches a
 * Cicerone navigator for the fragment container while resumed and detaches it on pause. Touch
 * events and back presses go to the fragment in the content container first.
 */
package app.base

import app.analytics.ReporterBroadcaster
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import bootstrap.Bootstrap
import app.ui.binding.ActivityMainBinding
import app.di.AppComponent
import app.di.DaggerActivityComponent
import app.di.ScreenInjector
import app.di.modules.ActivityModule
import moxy.MvpAppCompatActivity
import app.navigation.AppNavigator
import options.Options
import ru.goulash.pushkasushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.TimeZone
import javax.inject.Inject

@SuppressLint("Registered")
open class BaseActivity : MvpAppCompatActivity() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder


    /**
     * Created on first use in onResumeFragments, after onCreate has run, and reused on every later
     * resume; subclasses choose the container through getContainerId.
     */
    private val navigatorLazy = lazy {
        AppNavigator(
            this,
            null,
            getContainerId()
        )
    }

    private val navigator: Navigator
        get() = navigatorLazy.value


    private lateinit var binding: ActivityMainBinding

    lateinit var rootView: View

    @Inject
    lateinit var appCache: AppCache

    /**
     * Throws if the application has not built its component yet.
     */
    val appComponent: AppComponent
        get() = (application as ObterelApplication).appComponent!!

    lateinit var activityComponent: ScreenInjector

    @Inject
    lateinit var utility: ReporterBroadcaster

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        // The component must be built and injected before syncNotificationsEnabled, which reads
        // the injected appCache; a lateinit field read before injection would throw.
        initActivityComponent()
        activityComponent.inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rootView = window.decorView.rootView


        Bootstrap.init(Options.fromContext(applicationContext))


        // Changes the default time zone for the whole process, not just this screen.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+5"))

        makeStatusBarTransparent()

        syncNotificationsEnabled()
    }


    /**
     * Sets or clears the given bits in the window flags and writes the attributes back to apply
     * them; flags 0b0110 with bits 0b0010 and on=false gives 0b0100.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    protected fun createActivityModule() = ActivityModule(this)

    /**
     * Cicerone's holder keeps commands sent while no navigator is set and applies them once
     * onResumeFragments attaches it again.
     */
    override fun onPause() {
        holder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        holder.setNavigator(navigator)
    }

    /**
     * Writes the system notification setting to the cache only when it differs from the stored
     * value.
     */
    private fun syncNotificationsEnabled() {
        val notificationsEnabled = (application as ObterelApplication).areNotificationsEnabled()
        if (appCache.isNotificationEnabled != notificationsEnabled) {
            appCache.isNotificationEnabled = notificationsEnabled
        }
    }

    /**
     * Lets the current flow fragment see each non-null touch first; the event is still dispatched
     * normally afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            getCurrentFragment()?.handleTouch(event)
        }
        return super.dispatchTouchEvent(event)
    }

    fun getCurrentFragment(): BaseFlowFragment? {
        val manager = supportFragmentManager
        return manager.findFragmentById(R.id.activity_content) as? BaseFlowFragment
    }

    protected open fun getContainerId() = R.id.activity_content

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The container fragment handles back first; the default behaviour runs only when that
     * fragment is not a BackPressHandler or its onBackPressed returns false.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(getContainerId())
        if (fragment !is BackPressHandler || !fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun initActivityComponent() {
        activityComponent = DaggerActivityComponent.builder()
            .applicationComponent(appComponent)
            .activityModule(createActivityModule())
            .build()
    }

    fun makeStatusBarTransparent() {
        // Draws content behind the status and navigation bars and makes both bars transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setWindowFlag(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            true
        )
        window.statusBarColor = ContextCompat.getColor(this, ru.velrovio.sdk.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(this, ru.velrovio.sdk.R.color.transparent)
    }
}
