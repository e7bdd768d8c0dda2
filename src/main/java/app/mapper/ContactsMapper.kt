/*
 * Turns a possibly null contacts entity into DepartmentContacts, carrying over phone and email.
 */
package app.mapper

import app.cart.ContactsEntity
import app.delivery.DepartmentContacts

class ContactsMapper {
    /**
     * A null entity still yields a DepartmentContacts object, with both phone and email null.
     */
    fun mapContact(contactsEntity: ContactsEntity?): DepartmentContacts {
        return DepartmentContacts(
            contactsEntity?.phone,
            contactsEntity?.email,
        )
    }
}
