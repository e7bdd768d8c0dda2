/*
 * Converts users and payment cards between delivery entities and catalog models.
 */
package app.mapping2

import app.catalog.CardModel
import app.catalog.Schedule
import app.delivery.Session
import app.delivery.User

class UserMapper {

    /**
     * sex is assigned on the new Schedule after construction rather than passed in.
     */
    fun toUserModel(user: User): Schedule {
        return with(user) {
            return Schedule(
                name,
                phoneNumber,
                email,
                birthday
            ).also { it.sex = sex }
        }
    }

    /**
     * Only the form fields are carried over: the result has empty lists, all-false flags and id 0.
     */
    fun toUserEntity(user: Schedule): User {
        return with(user) {
            return User(
                name = name,
                lastName = null,
                phoneNumber = phone,
                address = null,
                birthday = birthday,
                email = email,
                personalInfo = null,
                isDefaultAddress = false,
                id = 0,
                flags = User.Flags(false, false, null, false, false, false),
                compensations = emptyList(),
                paymetCards = arrayListOf(),
                customerTags = emptyList(),
                verification = null,
                sex = sex
            )
        }
    }

    /**
     * Only id, holder, token and active are carried over; the second and third values are passed
     * as null.
     */
    fun toCardModel(card: Session): CardModel {
        return CardModel(card.id, null, null, holder = card.holder, token = card.token, active = card.active)
    }

    /**
     * mask and system come from the stored card, with system passed as its name.
     */
    fun toCardModelFromEntity(card: User.PaymentCard): CardModel {
        return CardModel(id = card.id, mask = card.mask, system = card.system.name)
    }

    /**
     * A null card gives null. A card with an id becomes an id-only Session; otherwise holder,
     * token and active must all be set, or the !! operators throw NullPointerException.
     */
    fun toCardDto(card: CardModel?): Session? {
        card ?: return null

        return if (card.id != null) Session(card.id)
        else with(card) {
            Session(holder!!, token!!, active!!)
        }
    }
}
