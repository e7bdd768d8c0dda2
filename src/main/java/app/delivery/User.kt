/*
 * Customer model whose nested types mirror those of ProfileEntity. birthday is a var, so it can
 * change in place, and because it is a constructor property it takes part in equals.
 */
package app.delivery

import java.util.Date

/**
 * The signed-in customer, as ProfileMapper builds it from the profile the server sends.
 */
data class User(
    val name: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val address: String?,
    var birthday: Date?,
    val email: String?,
    val personalInfo: BonusCard?,
    val isDefaultAddress: Boolean,
    val id: Int,
    val flags: Flags,
    val compensations: List<Compensation>,
    val paymetCards: List<PaymentCard>,
    val customerTags: List<Tag>,
    val verification: Referral?,
    val sex: Int? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy()
     * starts it at false.
     */
    var dirty: Boolean = false

    data class BonusCard(
        val bonus: Float?,
        val bonusAmount: Float?,
        val created: Date?,
        val email: String?,
        val endDate: Date?,
        val expireAt: Date?,
        val isActive: Boolean,
        val lastname: String?,
        val name: String?,
        val phone: String?,
        val pincode: String?,
        val sursore: String?
    )

    /**
     * Unlike FlagsEntity, the three verify flags here are non-null.
     */
    data class Flags(
        val is2gisEnabled: Boolean,
        val isBm: Boolean,
        val verifyChannels: List<String>?,
        val isVerifyEmail: Boolean,
        val isVerifyMessenger: Boolean,
        val isVerifySms: Boolean
    )

    data class PaymentCard(val id: Int, val mask: String, val system: CardSystem, val name: String?, val isDefaultCard: Boolean)

    enum class CardSystem { VISA, MIR, MASTER, UNDEFINED }

    /**
     * Serializable, so it can travel through Java serialization, for example as a Bundle or Intent
     * extra.
     */
    data class Referral(
        val referralLink: String?,
        val referralStatus: String?,
        val isReferralOffered: Boolean,
        val referralFriendMessage: String?
    ) : java.io.Serializable
}
