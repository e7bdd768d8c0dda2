/*
 * Pairs a bank name with a package name as a plain value, with no JSON mapping.
 */
package app.cart

data class SbpPaymentModelSavable(val bankName: String, val packageName: String)
