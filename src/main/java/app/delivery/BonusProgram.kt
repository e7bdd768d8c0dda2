/*
 * Describes a bonus program as a list of levels plus its display texts, agreement page id and
 * status period.
 */
package app.delivery

data class BonusProgram(val levels: List<BonusProgramLevel>,
                        val title: String,
                        val subtitle: String,
                        val agreementLinkTitle: String,
                        val agreementPageId: Int,
                        val statusPeriod: Int) {
    /**
     * One level with its percent and two sum bounds, either of which may be null.
     */
    data class BonusProgramLevel(val title: String, val percent: Int, val minSum: Float?, val maxSum: Float?)
}
