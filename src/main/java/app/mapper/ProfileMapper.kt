/*
 * Builds the delivery User model from a ProfileEntity, and also converts messenger names and SMS
 * retry counts. mapProfile drives the private helpers, one for each nested block, and uses the
 * injected CompensationMapper's extension inside with(compensationMapper). Nested blocks follow
 * one of two null rules: the bonus card and referral stay null, while lists become empty and flags
 * fall back to a fixed default.
 */
package app.mapper

import api.response.SendSmsResponse
import app.cart.ProfileEntity
import app.cart.TagEntity
import app.delivery.SendSms
import app.delivery.Tag
import app.delivery.User
import content.MessengerType

class ProfileMapper(private val compensationMapper: CompensationMapper) {
    fun mapProfile(entity: ProfileEntity, token: String?): User =
        with(entity) {
            // Compensations, payment cards and tags never end up null here, because their mappers
            // return empty lists for null input.
            User(
                name = name,
                lastName = lastName,
                phoneNumber = phone,
                address = address,
                birthday = birthday,
                email = email,
                personalInfo = mapPersonalInfo(personalInfo),
                isDefaultAddress = isDefaultAddress,
                id = id,
                flags = mapPrivacySettings(flags),
                compensations = with(compensationMapper) { compensations.mapCompensations() },
                paymetCards = mapCards(paymentCards),
                customerTags = mapTags(customerTags),
                verification = mapVerification(verification),
                sex = sex
            )
        }

    private fun mapPersonalInfo(personalInfo: ProfileEntity.BonusCardEntity?): User.BonusCard? =
        with(personalInfo) {
            personalInfo?.let {
                User.BonusCard(
                    bonus = it.bonus,
                    bonusAmount = it.bonusAmount,
                    created = it.created,
                    email = it.email,
                    endDate = it.endDate,
                    expireAt = it.expireAt,
                    isActive = it.isActive,
                    lastname = it.lastname,
                    name = it.name,
                    phone = it.phone,
                    pincode = it.pincode,
                    sursore = it.sursore
                )
            }
        }

    /**
     * For a present entity, only the three verify flags get defaults, and each becomes false when
     * missing. The fallback for a null entity is built positionally, so its values land in the
     * User.Flags parameters by declaration order, not by the names used above.
     */
    private fun mapPrivacySettings(privacySettings: ProfileEntity.FlagsEntity?): User.Flags =
        with(privacySettings) {
            privacySettings?.let {
                User.Flags(
                    is2gisEnabled = it.is2gisEnabled,
                    isBm = it.isBm,
                    verifyChannels = it.verifyChannels,
                    isVerifyEmail = it.isVerifyEmail
                        ?: false,
                    isVerifyMessenger = it.isVerifyMessenger
                        ?: false,
                    isVerifySms = it.isVerifySms
                        ?: false
                )
            } ?: User.Flags(
                false,
                false,
                null,
                false,
                true,
                false
            )
        }

    private fun mapCard(paymentCard: ProfileEntity.CardEntity): User.PaymentCard {
        // Matching is exact and case-sensitive: "visa" maps to VISA, but "Visa", null or any other
        // text gives UNDEFINED.
        val cardSystem = when (paymentCard.system) {
            "visa" -> User.CardSystem.VISA
            "mir" -> User.CardSystem.MIR
            "mastercard" -> User.CardSystem.MASTER
            else -> User.CardSystem.UNDEFINED
        }

        // Only the last four characters are kept, behind an asterisk: "1234567890" becomes
        // "*7890", and a shorter number such as "12" becomes "*12".
        return User.PaymentCard(
            paymentCard.id,
            "*" + paymentCard.number.takeLast(4),
            cardSystem,
            paymentCard.name,
            paymentCard.isDefault
        )
    }

    private fun mapCards(paymentCards: List<ProfileEntity.CardEntity>?): List<User.PaymentCard> =
        paymentCards?.map { mapCard(it) } ?: mutableListOf()

    private fun mapTag(customerTag: TagEntity): Tag = Tag(id = customerTag.id)

    /**
     * A null tag list gives an empty list, and each tag keeps only its id.
     */
    private fun mapTags(customerTags: List<TagEntity>?): List<Tag> =
        customerTags?.map(::mapTag) ?: emptyList()

    /**
     * A null referral block stays null, and a present one copies its four fields as they are.
     */
    private fun mapVerification(verification: ProfileEntity.ReferralEntity?): User.Referral? =
        with(verification) {
            verification?.let {
                User.Referral(
                    referralLink = it.referralLink,
                    referralStatus = it.referralStatus,
                    isReferralOffered = it.isReferralOffered,
                    referralFriendMessage = it.referralFriendMessage
                )
            }
        }

    /**
     * Values that MessengerType.fromApiValue maps to null are dropped, so the result can be
     * shorter than the input.
     */
    fun mapFlags(entities: List<String>): List<MessengerType> {
        return entities.mapNotNull { MessengerType.fromApiValue(it) }
    }

    /**
     * Missing retry values become 0.
     */
    fun mapCounts(entities: SendSmsResponse): SendSms {
        return SendSms(
            retryAfter = entities.retryAfter ?: 0,
            retrySeconds = entities.retrySeconds ?: 0
        )
    }
}
