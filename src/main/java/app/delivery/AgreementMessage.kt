package app.delivery

/**
 * A change of a dish's ingredients that the customer has to approve.
 */
data class AgreementMessage(val id: Int, val message: String?, val isApproval: Boolean)
