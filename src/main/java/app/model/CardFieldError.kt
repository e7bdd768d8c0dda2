/*
 * Models a validation error on one card-entry field as two string resource ids, one for an empty
 * field and one for bad input, plus an isEmptyError flag. CardHolder and CardCVV default
 * isEmptyError to true, while CardNumber and CardExpDate have no default, so every caller must set
 * the flag for those two.
 */
package app.model

import ru.goulash.pushkasushi.R

sealed interface CardFieldError {
    val emptyFieldError: Int
    val inputFieldError: Int
    val isEmptyError: Boolean

    data class CardNumber(
        override val emptyFieldError: Int = R.string.choose_card_empty_card_error,
        override val inputFieldError: Int = R.string.card_number_error,
        override val isEmptyError: Boolean
    ) : CardFieldError

    data class CardHolder(
        override val emptyFieldError: Int = R.string.choose_card_empty_holder_error,
        override val inputFieldError: Int = 0,
        override val isEmptyError: Boolean = true
    ) : CardFieldError

    data class CardCVV(
        override val emptyFieldError: Int = R.string.choose_card_empty_cvv,
        override val inputFieldError: Int = 0,
        override val isEmptyError: Boolean = true
    ) : CardFieldError

    data class CardExpDate(
        override val emptyFieldError: Int = R.string.choose_card_empty_exp_date,
        override val inputFieldError: Int = R.string.card_date_month_year_edit_text_error,
        override val isEmptyError: Boolean
    ) : CardFieldError
}
