package app.di

import android.content.Context
import app.analytics.ReporterBroadcaster
import app.api.AddressApi
import app.api.CatalogApi
import app.api.OrderApi
import app.api.PriceApi
import app.api.PromoApi
import app.api.SettingsApi
import app.api.ShopApi
import app.api.SyncApi
import app.api.UserApi
import app.location.LocationService
import app.ui.swipe.ColorResolver
import api.ApiService
import io.reactivex.Scheduler
import ru.obterel.android.ObterelApplication
import ru.obterel.android.data.cache.AppCache

/**
 * Зависимости уровня приложения.
 */
interface AppComponent {


   /**
    * Fills the injectable fields of the given application instance.
    */
   fun inject(application: ObterelApplication)

   fun getContext(): Context
   fun getAppCache(): AppCache

   /**
    * Each getter's return type, not its name, decides what it provides. For example,
    * getOrderRepository yields an AddressApi.
    */
   fun getAuthRepository(): SyncApi
   fun getCartRepository(): PriceApi
   fun getCatalogRepository(): ShopApi
   fun getBannerRepository(): PromoApi

   fun getOrderRepository(): AddressApi
   fun getProductRepository(): ReporterBroadcaster
   fun getProfileRepository(): UserApi

   fun getDataSourceRepository(): SettingsApi
   fun getDeliveryRepository(): CatalogApi
   fun getSessionRepository(): OrderApi
   fun getFavoritesRepository(): ColorResolver

   fun getFormatter(): ApiService

   /**
    * Both scheduler getters return the same type, so callers can tell them apart only by method.
    */
   fun getUiScheduler():Scheduler
   fun getBackgroundScheduler():Scheduler

   fun getLocationService(): LocationService

}
