/*
 * Keeps app and session state across launches in SharedPreferences. Most values live in the plain
 * "app_cache" file, the auth token goes to an encrypted file when the API level allows it, and
 * per-key push counters go to a separate "push_cache" file. Objects are stored as Gson JSON
 * strings and read back inside try/catch, so a missing or unparseable value reads as null. Passing
 * null to a setter removes the key. Many properties pair a Kotlin setter with an explicit setX
 * method, and @set:JvmName renames the generated setter so the two don't clash on the JVM. Writes
 * use apply(), so a later read in the same process sees the new value at once.
 */
package ru.obterel.android.data.cache

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import app.delivery.Address
import app.settings.AppTheme
import app.cart.CartPayInfo
import app.cart.PaymentType
import app.cart.ProfileEntity
import app.cart.SbpPaymentModelSavable
import chat.ChatStartInfo

class AppCache(private val context: Context) {

    /**
     * Holds every value here except the token (when encryption is available) and the push
     * counters.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_cache", Context.MODE_PRIVATE)

    // Encrypted storage needs API 23; on older devices this stays null and plain preferences are used.
    private val securePreferences by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Creating the file gets or generates the AES-256-GCM master key in the Android
            // Keystore. Key names are encrypted deterministically with AES-256-SIV so lookups by
            // name still work, and values use AES-256-GCM. Being lazy, this cost is paid on the
            // first token access.
            EncryptedSharedPreferences.create(
                "app_cache_secure",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else null
    }

    /**
     * One Gson instance does all JSON conversion for this class.
     */
    private val gson by lazy {
        Gson()
    }

    /**
     * A separate file lets caller-supplied push keys, which are arbitrary strings, stay apart from
     * the fixed keys in app_cache.
     */
    private val pushPreferences by lazy {
        context.getSharedPreferences("push_cache", Context.MODE_PRIVATE)
    }

    /**
     * Re-evaluated on each access: the encrypted store on API 23+, otherwise the plain one. The
     * token getter and setToken both go through it, so they always hit the same file.
     */
    private val secureOrFallbackPreferences get() = securePreferences ?: preferences

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String =
        "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val uuid: String
        get() {
            val savedUuid: String? = preferences.getString(KEY_UUID, null)
            // The also binds to getDeviceId() only, so the write happens just on a miss. After
            // that, the stored id is returned even if ANDROID_ID later changes.
            return savedUuid ?: getDeviceId()
                    .also {
                        preferences.edit().putString(KEY_UUID, it).apply()
                    }
        }

    /**
     * Same result as reading uuid; exists for callers that want a method.
     */
    fun getOrCreateUuid(): String = uuid

    // Measures the screen in dp, caches both dimensions and returns the requested one.
    private fun computeScreenDimension(height: Boolean): Int {
        val metrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Example: 1080 px at density 2.75 gives 392.7 dp, which rounds up to 393.
        val widthDp = metrics.widthPixels / metrics.density
        val x: Int =
            Math.ceil(widthDp.toDouble()).toInt()
        val heightDp =
            metrics.heightPixels / metrics.density
        val y: Int = Math.ceil(heightDp.toDouble()).toInt()
        // Both dimensions are stored, so one measurement fills the cache for both getters. They
        // keep the orientation the display had when first measured.
        preferences.edit().putInt("screen_height", y).apply()
        preferences.edit().putInt("screen_width", x).apply()
        return if (height) y else x
    }

    val screenWidth: Int
        get() {
            // -1 means not yet measured; the first read of either width or height triggers the
            // measurement.
            val x = preferences.getInt("screen_width", -1)
            return if (x == -1) computeScreenDimension(false) else x
        }

    val screenHeight: Int
        get() {
            val y = preferences.getInt("screen_height", -1)
            return if (y == -1) computeScreenDimension(true) else y
        }

    /**
     * The generated setter is named assignToken so it doesn't clash with the explicit
     * setToken(String?) method of the same JVM signature.
     */
    @set:JvmName("assignToken")
    var token: String?
        get() = secureOrFallbackPreferences.getString(KEY_TOKEN, null)
        set(value) = setToken(value)

    /**
     * Alias over the lazy push store; its first use opens push_cache.
     */
    private val pushPreference get() = pushPreferences

    @set:JvmName("assignUser")
    var user: ProfileEntity?
        set(value) = setUser(value)
        get() {
            // No stored user and a stored user that fails to parse both read as null.
            val json = preferences.getString(KEY_USER, null) ?: return null

            return try {
                gson.fromJson(json, ProfileEntity::class.java)
            } catch (exception: Throwable) {
                null
            }
        }

        val wasPromocodeHintShown: Boolean
            get() = preferences.getBoolean("was_promocode_hint_showed", true)

        val isPermissionShown: Boolean
            get() = preferences.getBoolean("key_is_show_permission", false)

        /**
         * Nothing in this class writes true back; once disabled, the flag stays false unless the
         * preference data is cleared.
         */
        fun disablePossibleShowNotification() {
            preferences.edit().putBoolean("key_possible_show_notification", false).apply()
        }

        val isPossibleToShowNotification: Boolean
            get() = preferences.getBoolean("key_possible_show_notification", true)

        fun removePushValue(value: String?) {
            // The push value itself is the key in push_cache.
            pushPreference.edit().remove(value).apply()
        }

        fun setAdditionalMap(value: Map<Int, Int>?) {
            value?.let {
                val json = gson.toJson(it)
                preferences.edit().putString(KEY_ADDITIONAL_MAP, json).apply()
            } ?: kotlin.run {
                preferences.edit().remove(KEY_ADDITIONAL_MAP).apply()
            }
        }

        fun setRocketChat(value: ChatStartInfo?) {
            if (value != null) {
                val json = gson.toJson(value)
                preferences.edit().putString(KEY_ROCKET_CHAT, json).apply()
            } else {
                preferences.edit().remove(KEY_ROCKET_CHAT).apply()
            }
        }

        fun setColorPalette(value: AppTheme?) {
            if (value != null) {
                val json = gson.toJson(value)
                preferences.edit().putString(KEY_COLOR_PALETTE, json).apply()
            } else {
                preferences.edit().remove(KEY_COLOR_PALETTE).apply()
            }
        }

        fun setEcoOptionList(value: List<String?>?) {
            if (value != null) {
                val json = gson.toJson(value)
                preferences.edit().putString(KEY_ECO_OPTION_LIST, json).apply()
            } else {
                preferences.edit().remove(KEY_ECO_OPTION_LIST).apply()
            }
        }

        val ecoOptionList: List<String?>?
            get() {
                val json = preferences.getString(KEY_ECO_OPTION_LIST, null) ?: return null

                return try {
                    // The TypeToken gives Gson the full List<String?> type, so elements come back
                    // as strings.
                    gson.fromJson(json, EcoOptionListTypeToken().type)
                } catch (exception: Throwable) {
                    null
                }
            }

        fun setUser(value: ProfileEntity?) {
            if (value != null) {
                val json = gson.toJson(value)
                preferences.edit().putString(KEY_USER, json).apply()
            } else {
                preferences.edit().remove(KEY_USER).apply()
            }
        }

        fun setCity(value: Int) {
            // Any Int is stored, including -1, which is also the default that city returns when
            // unset.
            preferences.edit().putInt("key_city", value).apply()
        }

        fun setDeliveryType(value: String?) {
            // SharedPreferences treats putString with null like remove, so null clears the
            // delivery type.
            preferences.edit().putString("key_delivery_type", value).apply()
        }

        fun setCartAddress(value: Address?) {
            if (value != null) {
                // NaN coordinates cannot be stored as JSON, so they are reset to zero.
                if (java.lang.Double.isNaN(value.latitude) || java.lang.Double.isNaN(value.longitude)) {
                    // Both coordinates are zeroed if either is NaN. The caller's Address object
                    // itself is changed, not a copy.
                    value.latitude = 0.0
                    value.longitude = 0.0
                }
                val json = gson.toJson(value)
                preferences.edit().putString("cart_address", json).apply()
            } else {
                preferences.edit().remove("cart_address").apply()
            }
        }

        fun setCartFlags(value: List<Int?>?) {
            if (value != null) {
                val json = gson.toJson(value)
                preferences.edit().putString("cart_flags", json).apply()
            } else {
                preferences.edit().remove("cart_flags").apply()
            }
        }

        fun setCartEmail(value: String?) {
            preferences.edit().putString("cart_email", value).apply()
        }

        fun putPushValue(value: String?, shown: Int?) {
            // shown must be non-null; the !! throws NullPointerException otherwise.
            pushPreference.edit().putInt(value, shown!!).apply()
        }

        fun setShowNotificationDay(value: Date) {
            // Stored as epoch milliseconds. showNotificationDay treats 0 as unset, so the epoch
            // itself reads back as null.
            preferences.edit().putLong("key_show_notification_day", value.getTime()).apply()
        }

        fun setPaymentTypeAdditionallyId(value: Int?) {
            if (value == null) {
                preferences.edit().remove("key_payment_type_additionally_id").apply()
            } else {
                // Storing 0 reads back as null, because the getter uses 0 as its "absent" marker.
                preferences.edit().putInt("key_payment_type_additionally_id", value).apply()
            }
        }

        fun setCartPayChange(value: Int) {
            preferences.edit().putInt("cart_pay_change", value).apply()
        }

        fun setCartPayType(value: CartPayInfo) {
            // There is no null branch here, and the cartPayType setter forces its value non-null
            // with !! before calling this.
            val json = gson.toJson(value)
            preferences.edit().putString("cart_pay_type", json).apply()
        }

        fun markAppRated() {
            preferences.edit().putBoolean("app_rate_click", true).apply()
        }

        fun setPaymentTypeAdditionally(value: PaymentType?) {
            if (value == null) {
                preferences.edit().remove("key_payment_type_additionally").apply()
            } else {
                // Only the enum constant's name is stored; paymentTypeAdditionally rebuilds it
                // with valueOf.
                preferences.edit().putString("key_payment_type_additionally", value.name).apply()
            }
        }

        /**
         * Clears the user, the token (in whichever store holds it), the temporary phone and name,
         * and the chat info. City, cart, payment, push and flag values are kept.
         */
        fun clearSession() {
            setUser(null)
            setToken(null)
            setTempPhone(null)
            setTempName(null)
            setRocketChat(null)
        }

        /**
         * Same effect as clearSession.
         */
        fun clearUserData() = clearSession()

        fun setPermissionShown(value: Boolean) {
            preferences.edit().putBoolean("key_is_show_permission", value).apply()
        }

        fun setSpbPaymentModel(value: SbpPaymentModelSavable) {
            // Has no null branch, so the stored model can only be replaced, never removed, through
            // this method.
            val json = gson.toJson(value)
            preferences.edit().putString("key_spb_payment_model", json).apply()
        }

        val spbPaymentModel: SbpPaymentModelSavable?
            get() {
                val json = preferences.getString("key_spb_payment_model", null) ?: return null

                return try {
                    gson.fromJson(json, SbpPaymentModelSavable::class.java)
                } catch (exception: Throwable) {
                    null
                }
            }

        @set:JvmName("assignAdditionalMap")
        var additionalMap: Map<Int, Int>?
            set(value) = setAdditionalMap(value)
            get() {
                // JSON object keys are strings, so {3: 5} is saved as {"3":5}. The Int key type in
                // AdditionalMapTypeToken lets Gson turn "3" back into 3.
                val json = preferences.getString(KEY_ADDITIONAL_MAP, null) ?: return null

                return try {
                    gson.fromJson(json, AdditionalMapTypeToken().type)
                } catch (exception: Throwable) {
                    null
                }
            }

        fun setTempName(value: String?) {
            preferences.edit().putString("temp_name", value).apply()
        }

        @set:JvmName("assignCartAddress")
        var cartAddress: Address?
            set(value) = setCartAddress(value)
            get() {
                // Reads the JSON written by setCartAddress, so NaN coordinates come back as 0.0.
                val json = preferences.getString("cart_address", null) ?: return null

                return try {
                    gson.fromJson(json, CartAddressTypeToken().type)
                } catch (exception: Throwable) {
                    null
                }
            }

        fun setTempPhone(value: String?) {
            preferences.edit().putString("temp_phone", value).apply()
        }

        val cartFlags: List<Int>?
            get() {
                return try {
                    // The getString call sits inside the try as well, so a non-string value under
                    // this key also reads as null.
                    val json = preferences.getString("cart_flags", null) ?: return null
                    gson.fromJson(json, CartFlagsTypeToken().type)
                } catch (exception: Throwable) {
                    null
                }
            }

        fun setToken(value: String?) {
            secureOrFallbackPreferences.edit().putString(KEY_TOKEN, value).apply()
        }

        fun markTutorialShown() {
            preferences.edit().putBoolean("tutorial", true).apply()
        }

        /**
         * Read only; nothing in this class writes "cart_token".
         */
        val cartToken: String?
            get() = preferences.getString("cart_token", null)

        @set:JvmName("assignRocketChat")
        var rocketChat: ChatStartInfo?
            set(value) = setRocketChat(value)
            get() {
                val json = preferences.getString(KEY_ROCKET_CHAT, null) ?: return null

                return try {
                    gson.fromJson(json, ChatStartInfo::class.java)
                } catch (exception: Throwable) {
                    null
                }
            }

        fun setPromocodeHintShown(value: Boolean) {
            // Writing false makes wasPromocodeHintShown report false; until a write, it reports
            // true.
            preferences.edit().putBoolean("was_promocode_hint_showed", value).apply()
        }

        val city: Int
            get() = preferences.getInt("key_city", -1)

        fun selectCity(value: Int) = setCity(value)

        /**
         * The department the catalog and banners are asked for; -1 until one is chosen.
         */
        var departmentId: Int
            get() = preferences.getInt("key_department_id", -1)
            set(value) = preferences.edit().putInt("key_department_id", value).apply()

        var cartDeliveryType: String?
            get() = preferences.getString("key_delivery_type", null)
            set(value) = setDeliveryType(value)

        val hasCity: Boolean
            get() = preferences.getInt("key_city", -2) != -2

        val isTutorialShown: Boolean
            get() = preferences.getBoolean("tutorial", false)

        /**
         * The saved palette read back as colour overrides keyed by colour name (main_color, ...),
         * or null when none is saved.
         */
        fun getExtraHeaders(): Map<String, String>? {
            val json = preferences.getString(KEY_COLOR_PALETTE, null) ?: return null
            return try {
                // Reads the JSON written by setColorPalette from an AppTheme as a flat
                // string-to-string map rather than as an AppTheme.
                gson.fromJson(json, ColorPaletteTypeToken().type)
            } catch (exception: Throwable) {
                null
            }
        }

        val cartEmail: String?
            get() = preferences.getString("cart_email", null)

        val showNotificationDay: Date?
            get() {
                val l = preferences.getLong("key_show_notification_day", 0L)
                // 0 is the "unset" marker, matching the default of getLong.
                return if (l == 0L) null else Date(l)
            }

        fun getPushValue(value: String?): Int? {
            // The contains check separates a missing key (null) from a stored value. Without it, a
            // missing key and a stored -1 would both read as -1.
            return if (pushPreference.contains(value)) pushPreference.getInt(value, -1) else null
        }

        val paymentTypeAdditionallyId: Int?
            get() {
                val i = preferences.getInt("key_payment_type_additionally_id", 0)
                return if (i == 0) null else Integer.valueOf(i)
            }

        val cartPayChange: Int
            get() = preferences.getInt("cart_pay_change", 0)

        @set:JvmName("assignCartPayType")
        var cartPayType: CartPayInfo?
            set(value) = setCartPayType(value!!)
            get() {
                val json = preferences.getString("cart_pay_type", null) ?: return null

                return try {
                    // Any parse failure is caught and returns null, so a malformed stored value
                    // reads the same as no value.
                    gson.fromJson(json, CartPayInfo::class.java)
                } catch (exception: Throwable) {
                    null
                }
            }

        val shouldShowAppRate: Boolean
            get() = !preferences.getBoolean("app_rate_click", false)

        val paymentTypeAdditionally: PaymentType?
            get() {
                val name = preferences.getString("key_payment_type_additionally", null)
                // valueOf runs outside any try, so the stored name must match an existing
                // PaymentType constant.
                return if (name != null) PaymentType.valueOf(name) else null
            }

        @set:JvmName("assignNotificationEnabled")
        var isNotificationEnabled: Boolean
            get() = preferences.getBoolean("key_is_notification_enabled", false)
            set(value) = setNotificationEnabled(value)

        val pushToken: String?
            get() = preferences.getString("push_token", null)

        fun setNotificationEnabled(value: Boolean) {
            preferences.edit().putBoolean("key_is_notification_enabled", value).apply()
        }

        fun setPushToken(value: String?) {
            // null clears the stored push token.
            preferences.edit().putString("push_token", value).apply()
        }

        /**
         * Each subclass captures its generic type arguments at runtime, which erasure would
         * otherwise drop, so Gson can build the right collection or element types.
         */
        private class CartAddressTypeToken : TypeToken<Address?>()

        private class AdditionalMapTypeToken : TypeToken<Map<Int, Int>?>()

        private class CartFlagsTypeToken : TypeToken<List<Int?>?>()

        private class EcoOptionListTypeToken : TypeToken<List<String?>?>()

        private class ColorPaletteTypeToken : TypeToken<Map<String, String>?>()

        companion object {

            /**
             * Only KEY_TOKEN is read and written through secureOrFallbackPreferences; KEY_UUID and
             * the other keys use the plain store.
             */
            private const val KEY_TOKEN: String = "token"
            private const val KEY_USER: String = "user"
            private const val KEY_ADDITIONAL_MAP = "additional_map"
            private const val KEY_ROCKET_CHAT = "rocket_chat"
            private const val KEY_COLOR_PALETTE = "key_color_palette"
            private const val KEY_UUID = "key_uuid_jm"
            private const val KEY_ECO_OPTION_LIST = "selected_eco_option_list"
        }
    }
