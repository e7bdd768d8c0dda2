/*
 * Supplies app-wide dependencies around the one application instance passed to the constructor:
 * the context, the cache, the color resolver, the Room database, the Rx schedulers, the API
 * service and the list of analytics reporters. The class holds no state besides that application,
 * and every provider builds its result only from it and its parameters. Providers that take
 * parameters need those objects first, so whatever calls them must create an AppCache before
 * asking for the ColorResolver or the ApiService. Calling provideAppCache or provideDatabase again
 * builds a new instance each time.
 */
package app.di.modules

import android.content.Context
import androidx.room.Room
import api.ApiService
import api.ApiServiceImpl
import app.analytics.AnalyticsReporter
import app.analytics.FirebaseReporter
import app.analytics.YandexReporter
import app.api.AddressApi
import app.api.CartStateRepository
import app.api.CatalogApi
import app.api.LocalCacheSource
import app.api.OrderApi
import app.api.PriceApi
import app.api.PromoApi
import app.api.SettingsApi
import app.api.ShopApi
import app.api.SyncApi
import app.api.UserApi
import app.network.error.ErrorLogger
import app.push.PushRepositoryImpl
import app.push.api.PushApi
import app.repository.AddressRepositoryImpl
import app.repository.BannerRepositoryImpl
import app.repository.CartRepositoryImpl
import app.repository.CartStateRepositoryImpl
import app.repository.CatalogRepositoryImpl
import app.repository.ChatRepository
import app.repository.LocalCacheRepository
import app.repository.LocationRepository
import app.repository.OrderRepositoryImpl
import app.repository.SettingsRepository
import app.repository.UserRepository
import app.ui.swipe.ColorResolver
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase

class AppModule(private val application: ObterelApplication) {

    /**
     * Reporters come back in a fixed order, Firebase first and Yandex second, whatever order the
     * arguments arrive in.
     */
    fun provideAnalyticsReporters(
        yandexAnalyticsReporter: YandexReporter,
        firebaseAnalyticsReporter: FirebaseReporter,
    ): List<AnalyticsReporter> {
        return listOf(firebaseAnalyticsReporter, yandexAnalyticsReporter)
    }


    /**
     * The application object itself is handed out as the Context.
     */
    fun provideContext(): Context = application

    fun provideAppCache() = AppCache(application)

    fun provideColorResolver(appCache: AppCache): ColorResolver {
        return ColorResolver(appCache, application)
    }

    /**
     * The database file is named local.db. With fallbackToDestructiveMigration, Room drops and
     * recreates the tables when it finds no migration for a version change, so any stored data is
     * lost.
     */
    fun provideDatabase(): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "local.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Rx work observed on this scheduler runs on the Android main thread, while Schedulers.io
     * below uses a pooled background thread.
     */
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun provideIoScheduler(): Scheduler = Schedulers.io()

    /**
     * The cache and the error logger passed here go straight into the ApiServiceImpl constructor.
     */
    fun provideApiService(appCache: AppCache, logError: ErrorLogger): ApiService = ApiServiceImpl(appCache, logError)

    /**
     * Each provider below returns its argument unchanged. It exposes the implementation only through the
     * interface type on the right.
     */
    fun providePromoApi(impl: BannerRepositoryImpl): PromoApi = impl
    fun provideLocalCacheSource(impl: LocalCacheRepository): LocalCacheSource = impl
    fun provideShopApi(impl: CartRepositoryImpl): ShopApi = impl
    /**
     * The parameter has a different name from its neighbours, but this provider also returns its
     * argument unchanged.
     */
    fun provideAddressApi(catalogRepository: CatalogRepositoryImpl): AddressApi = catalogRepository
    fun providePriceApi(impl: AddressRepositoryImpl): PriceApi = impl
    fun provideUserApi(impl: UserRepository): UserApi = impl
    fun provideSyncApi(impl: ChatRepository): SyncApi = impl
    fun provideOrderApi(impl: OrderRepositoryImpl): OrderApi = impl
    fun provideCatalogApi(impl: LocationRepository): CatalogApi = impl
    fun providePushApi(impl: PushRepositoryImpl): PushApi = impl
    fun provideSettingsApi(impl: SettingsRepository): SettingsApi = impl

    fun provideCartStateRepository(impl: CartStateRepositoryImpl): CartStateRepository = impl
}
