/*
 * Implements RemoteDataSource by calling ApiService and adapting its replies. Some replies go
 * through ProfileMapper or ListingMapper, some are returned as they are, and success/message
 * replies become a completed or failed Completable. AppCache supplies the notification flag and
 * token sent with requests and holds the user session, which getProfile rewrites after each fetch.
 */
package app.repository3

import api.ApiService
import api.response.AuthResponse
import api.response.SuccessResponseImpl
import app.cart.GeoAddressEntity
import app.cart.InfoPageEntity
import app.cart.ProfileEntity
import app.delivery.BonusProgram
import app.delivery.SearchHistory
import app.delivery.SendSms
import app.delivery.User
import app.mapper.ListingMapper
import app.mapper.ProfileMapper
import content.AuthSocket
import content.InfoPageType
import content.MessengerType
import app.network.error.ApiException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache

internal class RemoteDataSourceImpl(
    private val restApi: ApiService,
    private val appCache: AppCache,
    private val mapper: ProfileMapper,
    private val bonusProgramMapper: ListingMapper
) : RemoteDataSource {

    override fun sendSmsCode(phone: String, verifyType: String): Single<SendSms> {
        return restApi.sendSmsCode(phone, verifyType).map { res ->
            mapper.mapCounts(res)
        }
    }

    override fun signIn(phone: String, code: String?, token: String?): Single<AuthResponse> {
        // Sends the cached notification flag and the fixed string "gms" along with the phone, code
        // and token.
        return restApi.checkSmsCode(phone, code, token, appCache.isNotificationEnabled, "gms")
    }

    override fun getCachedProfile(): Maybe<User> {
        // If no user is cached, this yields an empty Maybe; the cached token, possibly null, is
        // passed to the mapper as it is.
        return appCache.user?.let { user ->
            Maybe.just(mapper.mapProfile(user, appCache.token))
        } ?: Maybe.empty()
    }

    override fun getProfile(): Single<User> {
        return restApi.getProfile().flatMap { res ->
            val token = appCache.token!!
            // The fetched profile is written to the cache before the mapped User is emitted, but
            // mapProfile itself runs as soon as this lambda runs.
            saveUserSession(res, token).andThen(
                Single.just(mapper.mapProfile(res, appCache.token))
            )
        }
    }

    override fun checkProfile(user: User): Single<Boolean> {
        return restApi.addBonusCard(user)
    }

    override fun updateProfile(user: User): Single<AuthResponse> {
        return restApi.updateProfile(user)
    }

    override fun sendPushToken(token: String?): Completable {
        // Null or empty tokens complete at once without sending a request.
        return if (token.isNullOrEmpty()) {
            Completable.complete()
        } else {
            // Only success or failure matters here; the response value is dropped.
            restApi.sendPushToken(token, appCache.isNotificationEnabled, "gms").ignoreElement()
        }
    }

    override fun bonusProgram(): Single<BonusProgram> {
        return restApi.bonusProgram().map { res ->
            bonusProgramMapper.mapEntity(res)
        }
    }

    override fun clearUserData(): Completable {
        // The callable runs on each subscription, so clearing happens only when the Completable is
        // subscribed, and a thrown exception becomes its error.
        return Completable.fromCallable {
            appCache.clearUserData()
        }
    }

    override fun uploadPhoto(data: ByteArray): Single<Int> = restApi.uploadPhoto(data)

    override fun getSearchHistory(): Single<SearchHistory> = restApi.getSearchHistory()
        .map { response -> SearchHistory(response.popularRequests, response.userRequests.orEmpty()) }

    override fun deleteCard(cardId: Int): Completable {
        // Destructures the reply into success and message; a false flag turns the message into an
        // ApiException error, and otherwise the call completes.
        return restApi.deleteCard(cardId)
            .flatMapCompletable { (success, message) ->
                if (success) {
                    Completable.complete()
                } else {
                    Completable.error(ApiException.from(Throwable(message)))
                }
            }
    }

    override fun setDefaultCard(cardId: Int): Completable {
        // Uses the same success/message handling as deleteCard.
        return restApi.setDefaultCard(cardId)
            .flatMapCompletable { (success, message) ->
                if (success) {
                    Completable.complete()
                } else {
                    Completable.error(ApiException.from(Throwable(message)))
                }
            }
    }

    override fun getUserAddresses(cityId: Int,restaurantId: Int?): Single<List<GeoAddressEntity>> =
        restApi.getUserAddresses(cityId, restaurantId)

    override fun updateUserAddress(geoAddress: GeoAddressEntity): Completable =
        Completable.fromObservable(
            restApi.updateUserAddress(geoAddress).toObservable()
        )

    override fun registerWhatsapp(phone: String): Single<AuthSocket> =
        restApi.registerSocket(phone)
            .map { res ->
                AuthSocket(res.socket, res.telegramChanel, res.whatsappChanel)
            }

    override fun getRequestStatus(data: String): Single<SuccessResponseImpl> =
        restApi.removeUserHistory(data)

    override fun getAvailableLoginTypes(): Single<List<MessengerType>> =
        restApi.getAvailableLoginTypes()
            .map { list -> mapper.mapFlags(list) }

    override fun requestAuthCode(type: InfoPageType): Single<InfoPageEntity> =
        restApi.infoPage(type)

    override fun getOrderById(id: Int): Completable =
        Completable.fromObservable(restApi.removeAddressById(id).toObservable())

    override fun saveUserSession(user: ProfileEntity, token: String): Completable {
        // Deferred until subscription; the user is written before the token, and both writes
        // happen in one action.
        return Completable.fromAction {
            appCache.user = user
            appCache.token = token
        }
    }

    override fun sendFeedback(rating: Int, name: String, text: String, mealIds: IntArray?): Completable {
        // Checks res.isSuccess and turns a failure's message into an ApiException error.
        return restApi.sendFeedback(rating, name, text, mealIds)
            .flatMapCompletable { res ->
                if (res.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(ApiException.from(Throwable(res.message)))
                }
            }
    }

}
