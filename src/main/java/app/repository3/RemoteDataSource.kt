/*
 * Contract for account-related server calls plus a few local session operations, each returned as
 * an RxJava Single, Maybe or Completable. Callers reach it through RemoteDataSourceHolder, and
 * RemoteDataSourceImpl backs it with ApiService and AppCache.
 */
package app.repository3

import app.cart.GeoAddressEntity
import app.cart.InfoPageEntity
import app.cart.ProfileEntity
import api.response.AuthResponse
import api.response.SuccessResponseImpl
import app.delivery.BonusProgram
import app.delivery.SearchHistory
import app.delivery.SendSms
import app.delivery.User
import content.AuthSocket
import content.InfoPageType
import content.MessengerType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface RemoteDataSource {

    fun sendSmsCode(phone: String, verifyType: String): Single<SendSms>

    fun signIn(phone: String, code: String?, token: String?): Single<AuthResponse>

    /**
     * In the shown implementation this reads only the local cache, with no network call, and is
     * empty when no user is stored.
     */
    fun getCachedProfile(): Maybe<User>

    fun getProfile(): Single<User>

    fun checkProfile(user: User): Single<Boolean>

    fun updateProfile(user: User): Single<AuthResponse>

    /**
     * A null or empty token is accepted; the implementation then completes without contacting the
     * server.
     */
    fun sendPushToken(token: String?): Completable

    fun bonusProgram(): Single<BonusProgram>

    fun clearUserData(): Completable

    fun uploadPhoto(data: ByteArray): Single<Int>

    fun getSearchHistory(): Single<SearchHistory>

    fun deleteCard(cardId: Int): Completable

    fun setDefaultCard(cardId: Int): Completable

    fun getUserAddresses(cityId: Int,restaurantId: Int?): Single<List<GeoAddressEntity>>

    fun updateUserAddress(geoAddress: GeoAddressEntity): Completable

    fun registerWhatsapp(phone: String): Single<AuthSocket>

    fun getRequestStatus(data: String): Single<SuccessResponseImpl>

    fun getAvailableLoginTypes(): Single<List<MessengerType>>

    fun requestAuthCode(type: InfoPageType): Single<InfoPageEntity>

    fun getOrderById(id: Int): Completable

    /**
     * Stores the profile and the token together; getProfile calls this before it emits its result.
     */
    fun saveUserSession(user: ProfileEntity, token: String): Completable

    fun sendFeedback(rating: Int, name: String, text: String, mealIds: IntArray?): Completable
}
