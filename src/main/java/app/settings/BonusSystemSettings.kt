/*
 * Holds bonus settings: an on/off flag, the maximum payment percent and an auto-add flag; toString
 * lists all three.
 */
package app.settings

data class BonusSystemSettings(
    val enabled: Boolean,
    val maxPaymentPercent: Int,
    val isAutoAddBonus: Boolean
) {
    override fun toString(): String {
        return "BonusSystemSettings(enabled=$enabled, maxPaymentPercent=$maxPaymentPercent, isAutoAddBonus=$isAutoAddBonus)"
    }
}
