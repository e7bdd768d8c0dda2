/*
 * Prepares the app process. It builds the Dagger component and injects the cache and color
 * resolver, then starts messaging and Crashlytics. Unless the process check stops startup on pre-R
 * devices, it then sets up analytics, maps, view tinting, the image viewer and the notification
 * channel. The order matters because the push-token callback and the tint interceptor read
 * injected fields. areNotificationsEnabled combines the global switch with each channel's
 * importance.
 */
package ru.obterel.android

import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import app.di.AppComponent
import app.di.DaggerApplicationComponent
import app.di.modules.AppModule
import app.ui.swipe.ColorResolver
import base.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject
import io.reactivex.plugins.RxJavaPlugins
import process.ProcessCheck
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import startup.StartupInitializer
import ui.colortint.ColorTintInterceptor

class ObterelApplication : BaseApplication() {
    companion object {
        /**
         * Runs once when the class loads, before any activity inflates vector resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Stays null until initAppComponent runs; only this class can set it.
     */
    var appComponent: AppComponent? = null
        private set
    @Inject
    lateinit var appCache: AppCache
    @Inject lateinit var colorPalette: ColorResolver

    /**
     * With notifications on, API 26+ returns false if any channel is IMPORTANCE_NONE. With no
     * channels at all it returns true, since none() on an empty list is true.
     */
    private fun hasUsableChannels(notificationManager: NotificationManagerCompat): Boolean {
        // Check enabled
        if (!notificationManager.areNotificationsEnabled()) return false

        // Check channels on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return notificationManager.notificationChannels.none { ch ->
                ch.importance == NotificationManager.IMPORTANCE_NONE
            }
        }

        return true
    }

    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = context.getString(R.string.channel_id)
            val name = context.getString(R.string.channel_name)
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
        }
    }

    private fun logCrash(e: Throwable) {
        println(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun initMessaging(){
        StartupInitializer.initialize(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // The token comes back asynchronously and is stored through appCache, so injection must
        // already be done.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> savePushToken(token) }
    }

    private fun savePushToken(token: String) {
        appCache.setPushToken(token)
    }
    fun initAppComponent() {
        appComponent = DaggerApplicationComponent.builder()
            .appModule(AppModule(this)).build()
        appComponent!!.inject(this)
    }
    fun areNotificationsEnabled(): Boolean {
        val nm = NotificationManagerCompat.from(this)
        return hasUsableChannels(nm)
    }

    fun initPaletteModule() {
        ViewPump.init(ViewPump.builder().addInterceptor(ColorTintInterceptor(colorPalette)).build())
    }

    fun initMapKit() {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }
    fun initMetrica() {
        val config : YandexMetricaConfig = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withCrashReporting(true)
            .withLocationTracking(true)
            .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }


    override fun onCreate() {
        // Must come first, since savePushToken and initPaletteModule read lateinit fields that
        // otherwise throw UninitializedPropertyAccessException.
        initAppComponent()
        initMessaging()
        // Below API 30, a flagged process returns here, before super.onCreate and the rest of the
        // setup. The component and messaging are already set up at that point.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ProcessCheck.of(this).shouldSkipStartup()) {
                return
            }
        }

        super.onCreate()
        // Sends RxJava errors that no subscriber handled to stdout and Crashlytics, instead of the
        // default uncaught-exception path.
        RxJavaPlugins.setErrorHandler { e ->
            logCrash(e)
        }
        initMetrica()
        initMapKit()
        initPaletteModule()
        // The chat's full-screen images (BigImageView) load through Glide.
        BigImageViewer.initialize(GlideImageLoader.with(this))

        createNotificationChannel(applicationContext)

        // Each process start clears the cached user.
        appCache.setUser(null)
    }
}
