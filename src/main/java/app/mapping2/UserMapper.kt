package app.mapping2

import app.catalog.CardModel
import app.catalog.Schedule
import app.delivery.Session
import app.delivery.User

class UserMapper {

    fun toUserModel(user: User): Schedule {
        return with(user) {
            // canChangeBirthday defaults to true when the flags or the value are null.
            return Schedule(
                name,
                sex,
                phone,
                email,
                birthDate,
                isSubscribed,
                subscribedEmail,
                profileFlags?.canChangeBirthday ?: true
            )
        }
    }

    /**
     * Saved cards and profile flags are not carried over: the result has an empty card list and
     * null flags.
     */
    fun toUserEntity(user: Schedule): User {
        return with(user) {
            return User(
                name,
                sex,
                phone,
                email,
                birthDate,
                isSubscribed,
                subscribedEmail,
                savedCards = arrayListOf(),
                profileFlags = null
            )
        }
    }

    fun toCardModel(card: Session): CardModel {
        // Mask and system are left null.
        return CardModel(card.id, null, null, holder = card.holder, token = card.token, active = card.active)
    }

    fun toCardModelFromEntity(card: User.PaymentCard): CardModel {
        return CardModel(id = card.id, mask = card.mask, system = card.system.name)
    }

    fun toCardDto(card: CardModel?): Session? {
        // A null card gives null.
        card ?: return null

        // An id alone is enough. Otherwise holder, token and active must all be set, or !! throws
        // NullPointerException.
        return if (card.id != null) Session(card.id)
        else with(card) {
            Session(holder!!, token!!, active!!)
        }
    }
}
