/*
 * Identifies a form field by the string resource id of its display name, and each of the four
 * variants defaults to its own resource.
 */
package app.model

import ru.goulash.pushkasushi.R

sealed interface FieldName {
    val fieldName: Int

    data class Name(override val fieldName: Int = R.string.bonus_registration_field_error_name) : FieldName
    data class Phone(override val fieldName: Int = R.string.phone) : FieldName
    data class Email(override val fieldName: Int = R.string.bonus_registration_field_error_email) : FieldName
    data class Birthday(override val fieldName: Int = R.string.bonus_registration_field_error_birthday) : FieldName

}
