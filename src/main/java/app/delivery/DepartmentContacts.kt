/*
 * Carries a department's optional phone and email; equality is by reference.
 */
package app.delivery

class DepartmentContacts(
    val phone: String?,
    val email: String?
)
