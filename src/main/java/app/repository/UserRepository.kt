/*
 * Handles the signed-in user: sign-in, profile refresh and saving, session clearing, saved
 * addresses and login confirmed over a web socket, with requests delegated to the data source from
 * factory.get(). Three pieces of state are shared between calls. The authorized flag is set by
 * isUserVerified, cleared by clearSession and copied into users from getCurrentUser. addressCache
 * holds mapped addresses per city id, is edited by checkPermission and isAddressValid, and is
 * republished through addressesSubject. loginWithType opens the socket, and its confirm message
 * reaches observeUserId through phoneSubject.
 */
package app.repository

import android.content.Context
import app.api.UserApi
import app.repository3.RemoteDataSourceHolder
import app.delivery.Address
import app.delivery.BonusProgram
import app.delivery.InfoPage
import app.delivery.SearchHistory
import app.delivery.SendSms
import app.delivery.User
import app.mapper.EntityPairMapper
import app.mapper.GeoMapper
import app.mapper.ProfileMapper
import api.response.AuthResponse
import chat.websocket.AuthWebSocketClient
import chat.websocket.AuthWebSocketClient.AuthMessage
import chat.websocket.AuthWebSocketClient.ClientInfo
import content.AuthSocket
import content.InfoPageType
import content.MessengerType
import app.network.error.ApiException
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.goulash.pushkasushi.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.obterel.android.data.cache.AppCache
import java.util.Locale
import java.util.concurrent.TimeUnit

class UserRepository(
  private val cache: AppCache,
  private val factory: RemoteDataSourceHolder,
  private val mapper: ProfileMapper,
  private val infoPageMapper: EntityPairMapper,
  private val addressMapper: GeoMapper,
  private val applicationContext: Context
) : UserApi {

  private lateinit var socket: AuthWebSocketClient
  private var authorized = false

  /**
   * As a PublishSubject it only reaches observers of observeUserId that subscribed before the
   * confirm arrives.
   */
  private val phoneSubject = PublishSubject.create<String>()
  private val userSubject = PublishSubject.create<User>()
  private val addressesSubject = PublishSubject.create<List<Address>>()
  private val addressCache = mutableMapOf<Int, List<Address>>()

  private fun mapUserResponse(response: AuthResponse): User {
    // Throwing inside an Rx map turns an unsuccessful response into an error of the calling
    // Single.
    if (!response.success) throw ApiException.from(Throwable(response.errorMessage))
    return mapper.mapProfile(response.entity!!, response.token)
        .apply {
          // Birthday is shifted by five hours
          val date = birthday
          if (date != null) {
            // The Date is changed in place, so a birthday stored as 00:00 becomes 05:00 the same
            // day.
            date.time = date.time + TimeUnit.HOURS.toMillis(5)
            birthday = date
          }
        }
  }

  override fun isPhoneRegistered(data: String): Single<Boolean> {
    return factory.get().getRequestStatus(data).map { response -> response.isSuccess }
  }

  override fun clearSession(): Completable {
    return clearLocalAddresses()
        .also { authorized = false }
        .andThen(factory.get().clearUserData())
  }

  override fun getCurrentUser(): Single<User> {
    return factory.get().getCachedProfile()
        .switchIfEmpty(refreshUser())
        .map {
          it.dirty = authorized
          return@map it
        }
  }

  override fun bonusProgram(): Single<BonusProgram> = factory.get().bonusProgram()

  override fun registerUser(phone: String, name: String?, code: String?): Single<User> {
    return factory.get().signIn(phone, name, code).map {
      val loggedUser = mapUserResponse(it)
      // Saving the session and sending the push token run on their own subscription; the user is
      // returned without waiting for them.
      factory.get().saveUserSession(it.entity!!, it.token!!)
          .andThen(factory.get().sendPushToken(cache.pushToken)).subscribe()
      return@map loggedUser
    }.doOnSuccess { userSubject.onNext(it) }
  }

  override fun refreshUser(): Single<User> {
    return factory.get().getProfile()
        .doOnSuccess { factory.get().sendPushToken(cache.pushToken).subscribe() }
  }

  override fun loginWithType(phone: String, type: MessengerType): Single<AuthSocket> {
    return factory.get().registerWhatsapp(phone)
        .doOnSuccess { r ->
          sendSocketMessage(r.socket!!, ClientInfo(phone, type.name.lowercase(Locale.getDefault())))
        }
  }

  override fun checkPermission(uId: Int, orderId: Int) = factory.get().getOrderById(orderId)
      .doOnComplete {
        if (addressCache[uId] != null) {
          val currentAddresses = addressCache[uId]?.toMutableList()

          val iterator = currentAddresses!!.iterator()

          while (iterator.hasNext()) {
            val address: Address = iterator.next()

            if (address.addressId != null && address.addressId == orderId) {
              iterator.remove()
              break
            }
          }

          addressCache[uId] = currentAddresses.toList()
          addressesSubject.onNext(currentAddresses)
        }
      }
      .toSingleDefault(true)

  override fun setDefaultCard(cardId: Int): Completable = factory.get().setDefaultCard(cardId)

  override fun getAvailableLoginTypes(): Single<List<MessengerType>> {
    return factory.get().getAvailableLoginTypes()
  }

  override fun getSearchHistory(): Single<SearchHistory> = factory.get().getSearchHistory()

  override fun getUserAddresses(cityId: Int?, limit: Int?): Single<List<Address>> {
    val token = cache.token
    // Without a stored token no request is made and an empty list is returned.
    if (token.isNullOrEmpty()) return Single.just(emptyList())
    val city = cityId ?: cache.city
    return (if (addressCache[city] == null) factory.get().getUserAddresses(
        city, null
    ).doOnSuccess { addressCache[city] = addressMapper.toDomainList(it) }.map {
      // The full list is cached and only the first limit entries returned: limit 3 of 5 gives 3,
      // limit 10 of 5 gives all 5, and a null limit gives all.
      val finalLimit = if (limit != null && limit <= it.size) limit else it.size
      addressMapper.toDomainList(it).subList(0, finalLimit)
    }
    else {
      val cached = addressCache[city]!!
      val finalLimit = limit?.let { if (limit <= cached.size) limit else cached.size } ?: cached.size
      Single.just(cached.subList(0, finalLimit))
    })
  }

  override fun isAddressValid(geoAddress: Address): Single<Boolean> {
    return if (geoAddress.cityId != null) {
      val cId = geoAddress.cityId!!
      val request = addressMapper.toEntity(geoAddress)
      factory.get().updateUserAddress(request!!)
          .doOnComplete {
            // On success the cached address with the same addressId is replaced; with no match the
            // list stays as it was but is still published.
            if (addressCache[cId] != null) {
              val currentAddresses = addressCache[cId]!!.toMutableList()

              val index = currentAddresses.indexOfFirst { it.addressId == geoAddress.addressId }
              if (index >= 0) currentAddresses[index] = geoAddress
              addressCache[cId] = currentAddresses.toList()
              addressesSubject.onNext(currentAddresses)
            }
          }
          .toSingleDefault(true)
    } else Single.error(Exception(applicationContext.getString(R.string.error_city_not_defined)))
  }

  override fun linkAccount(phone: String, type: MessengerType): Single<SendSms> {
    return factory.get().sendSmsCode(phone, type.apiValue)
  }

  override fun uploadDocument(data: ByteArray): Single<Int> {
    return factory.get().uploadPhoto(data)
  }

  override fun observeUserId(): Observable<String> = phoneSubject

  override fun requestVerification(type: InfoPageType): Single<InfoPage> {
    return factory.get().requestAuthCode(type).map { page -> infoPageMapper.mapPair(page) }
  }

  override fun clearLocalAddresses(): Completable = Completable.fromCallable { addressCache.clear() }

  /**
   * The flag is set on subscription, not on call, and the emitted value is always true.
   */
  override fun isUserVerified(): Single<Boolean> = Single.fromCallable { authorized = true; return@fromCallable true }

  override fun submitSurvey(
    storeId: Int,
    orderId: String?,
    comment: String?,
    checkTag: IntArray?
  ): Completable {
    return factory.get().sendFeedback(storeId, orderId ?: "", comment ?: "", checkTag)
  }

  override fun updateUser(user: User): Single<Boolean> {
    return factory.get().checkProfile(user)
  }

  override fun removeCard(card: Int): Completable = factory.get().deleteCard(card)

  override fun saveUser(user: User): Single<User> {
    return factory.get().updateProfile(user).map {
      // Same five-hour birthday shift as mapUserResponse, but with no success check, so a response
      // without an entity fails on the entity access.
      val u = mapper.mapProfile(it.entity!!, it.token).apply {
        val date = birthday
        if (date != null) {
          date.time = date.time + TimeUnit.HOURS.toMillis(5)
          birthday = date
        }
      }
      val token = it.token!!
      factory.get().saveUserSession(it.entity!!, token).subscribe()
      factory.get().sendPushToken(cache.pushToken).subscribe()
      return@map u
    }
  }

  private fun sendSocketMessage(url: String, info: ClientInfo) {
    // The socket and its listener are created once, on the first messenger login; later logins
    // reuse them, updating an active connection or reconnecting a stopped one.
    if (!::socket.isInitialized) {
      socket = AuthWebSocketClient()
      socket.subscribe2(socketListener)
    }
    if (socket.isActive()) socket.updateConnection(url, info)
    else socket.connect(url, info)
  }

  private val socketListener = object : Observer<AuthMessage> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(msg: AuthMessage) {
      // Only a confirm action is handled: the socket is stopped and its message published to
      // observeUserId; other actions and socket errors are ignored.
      if (msg.action == "confirm") {
        socket.stop()
        phoneSubject.onNext(msg.message!!)
      }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
  }
}
