/*
 * Holds whether a tips payment succeeded, an optional error and an optional payment link.
 */
package app.tips

data class TipsResult(
    val isSuccess: Boolean,
    val error: String?,
    val paymentUrl: String?
) {
    override fun toString(): String {
        return "TipsResult(isSuccess=$isSuccess, error=$error, paymentUrl=$paymentUrl)"
    }
}
