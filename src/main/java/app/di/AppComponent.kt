/*
 * Exposes application-wide dependencies through getters: context, cache, one client per API,
 * analytics, colors, location and two Rx schedulers. It also has one injection method for the
 * application object.
 */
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
    * Fills the application object's dependencies, while the getters below return instances
    * directly.
    */
   fun inject(application: ObterelApplication)

   fun getContext(): Context
   fun getAppCache(): AppCache

   /**
    * Each getter's return type, not its name, decides what it provides. For example,
    * getAddressApi yields an AddressApi.
    */
   fun getSyncApi(): SyncApi
   fun getPriceApi(): PriceApi
   fun getShopApi(): ShopApi
   fun getPromoApi(): PromoApi

   fun getAddressApi(): AddressApi
   fun getReporterBroadcaster(): ReporterBroadcaster
   fun getUserApi(): UserApi

   fun getSettingsApi(): SettingsApi
   fun getCatalogApi(): CatalogApi
   fun getOrderApi(): OrderApi
   fun getColorResolver(): ColorResolver

   fun getApiService(): ApiService

   /**
    * Both scheduler getters return Scheduler, so only the method name tells the UI scheduler from
    * the background one.
    */
   fun getUiScheduler():Scheduler
   fun getBackgroundScheduler():Scheduler

   fun getLocationService(): LocationService

}
