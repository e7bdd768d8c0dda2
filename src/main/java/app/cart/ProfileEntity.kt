/*
 * Gson model of the customer profile the server sends, with the bonus card, flags, saved cards,
 * tags and referral as nested objects. Two Kotlin names differ from their JSON keys: bonus_card
 * fills personalInfo and referral fills verification, so a search by key finds the other name. How
 * the Date fields parse depends on how the Gson instance reading this is set up for dates.
 */
package app.cart

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ProfileEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("phone") val phone: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("birthday") val birthday: Date?,
    @SerializedName("email") val email: String?,
    @SerializedName("bonus_card") val personalInfo: BonusCardEntity?,
    @SerializedName("is_default_address") val isDefaultAddress: Boolean,
    @SerializedName("flags") val flags: FlagsEntity?,
    @SerializedName("compensations") val compensations: List<CompensationEntity>?,
    @SerializedName("payment_cards") val paymentCards: List<CardEntity>?,
    @SerializedName("customer_tags") val customerTags: List<TagEntity>?,
    @SerializedName("referral") val verification: ReferralEntity?,
    @SerializedName("sex") val sex: Int?
) {
    /**
     * Bonus card data. Every field is nullable except isActive, so a card may arrive with nothing
     * set but its active flag.
     */
    data class BonusCardEntity(
        @SerializedName("bonus") val bonus: Float?,
        @SerializedName("bonus_amount") val bonusAmount: Float?,
        @SerializedName("created") val created: Date?,
        @SerializedName("email") val email: String?,
        @SerializedName("end_date") val endDate: Date?,
        @SerializedName("expire_at") val expireAt: Date?,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("lastname") val lastname: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("pincode") val pincode: String?,
        @SerializedName("sursore") val sursore: String?
    )

    /**
     * Feature and verification switches. The three is_verify_* values are nullable Booleans here,
     * so a missing key stays null rather than becoming false.
     */
    data class FlagsEntity(
        @SerializedName("is_2gis_enabled") val is2gisEnabled: Boolean,
        @SerializedName("is_bm") val isBm: Boolean,
        @SerializedName("verify_channels") val verifyChannels: List<String>?,
        @SerializedName("is_verify_email") val isVerifyEmail: Boolean?,
        @SerializedName("is_verify_messenger") val isVerifyMessenger: Boolean?,
        @SerializedName("is_verify_sms") val isVerifySms: Boolean?
    )

    /**
     * A saved payment card. Its number is the only text field declared non-null.
     */
    data class CardEntity(
        @SerializedName("id") val id: Int,
        @SerializedName("number") val number: String,
        @SerializedName("system") val system: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("is_default") val isDefault: Boolean
    )

    /**
     * Referral data. Only the offered flag is non-null.
     */
    data class ReferralEntity(
        @SerializedName("referral_link") val referralLink: String?,
        @SerializedName("referral_status") val referralStatus: String?,
        @SerializedName("is_referral_offered") val isReferralOffered: Boolean,
        @SerializedName("referral_friend_message") val referralFriendMessage: String?
    )
}
