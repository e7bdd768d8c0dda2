package app.api

import app.delivery.Address
import app.delivery.BonusProgram
import app.delivery.InfoPage
import app.delivery.SearchHistory
import app.delivery.SendSms
import app.delivery.User
import content.AuthSocket
import content.InfoPageType
import content.MessengerType
import io.reactivex.Completable
import io.reactivex.Single
import stream.Flow

/**
 * API пользователя: профиль, авторизация, сессии и связанные ресурсы.
 */
interface UserApi {
    /** Проверяет, существует ли аккаунт по номеру телефона. */
    fun isPhoneRegistered(phoneNumber: String): Single<Boolean>

    /** Полностью очищает локальную пользовательскую сессию. */
    fun clearSession(): Completable

    /** Возвращает текущего пользователя по активной сессии. */
    fun getCurrentUser(): Single<User>

    /** Возвращает бонусную программу пользователя. */
    fun bonusProgram(): Single<BonusProgram>

    /** Регистрирует пользователя в backend-сессии. */
    fun registerUser(
        firstName: String,
        middleName: String?,
        lastName: String?
    ): Single<User>

    /** Перечитывает данные пользователя и обновляет локальную сессию. */
    fun refreshUser(): Single<User>

    /** Авторизует пользователя по коду подтверждения мессенджера. */
    fun loginWithType(token: String, type: MessengerType): Single<AuthSocket>

    /** Проверяет конкретное разрешение пользователя. */
    fun checkPermission(
        storeId: Int,
        count: Int
    ): Single<Boolean>

    /** Делает карту основной картой пользователя. */
    fun setDefaultCard(cardId: Int): Completable

    /** Возвращает список мессенджеров для привязки. */
    fun getAvailableLoginTypes(): Single<List<MessengerType>>

    /** Возвращает историю поиска пользователя. */
    fun getSearchHistory(): Single<SearchHistory>

    /** Возвращает список адресов пользователя с пагинацией. */
    fun getUserAddresses(page: Int?, pageSize: Int?): Single<List<Address>>

    /** Проверяет контактные атрибуты пользователя или корзины. */
    fun isAddressValid(address: Address): Single<Boolean>

    /** Привязывает messenger-аккаунт к текущему профилю. */
    fun linkAccount(postalCode: String, verificationCode: MessengerType): Single<SendSms>

    /** Загружает документ/фото пользователя и возвращает результат обработки. */
    fun uploadDocument(data: ByteArray): Single<Int>

    /** Подписывается на изменения пользователя по user id. */
    fun observeUserId(): Flow<String>

    /** Запрашивает OTP/контактное подтверждение нужного типа. */
    fun requestVerification(verificationType: InfoPageType): Single<InfoPage>

    /** Отвязывает аккаунт мессенджера от профиля. */
    fun clearLocalAddresses(): Completable

    /** Проверяет контактную верификацию текущего пользователя. */
    fun isUserVerified(): Single<Boolean>

    /** Отправляет пользовательский фидбек/отзыв по результатам опроса или заказа. */
    fun submitSurvey(
        requestId: Int,
        query: String?,
        answer: String?,
        answerIds: IntArray?
    ): Completable

    /** Сохраняет обновлённые данные пользователя. */
    fun updateUser(user: User): Single<Boolean>

    /**  Удаляет сохранённую банковскую карту. */
    fun removeCard(binding: Int): Completable

    /** Заменяет локальную карточку пользователя серверной версией. */
    fun saveUser(user: User): Single<User>
}
