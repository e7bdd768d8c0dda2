/*
 * Gson model of the bonus program: its level list, display texts, agreement page id and status
 * period, each read from the key named in its SerializedName.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class BonusProgramResponse(
    @SerializedName("levels") val levels: List<ListingItemSource>,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("agreement_link_title") val agreementLinkTitle: String,
    @SerializedName("agreement_page_id") val agreementPageId: Int,
    @SerializedName("status_period") val statusPeriod: Int
) {
    /**
     * One level; minSum and maxSum are nullable, so a level may come without either bound.
     */
    data class ListingItemSource(
        @SerializedName("title") val title: String,
        @SerializedName("percent") val percent: Int,
        @SerializedName("min_sum") val minSum: Float?,
        @SerializedName("max_sum") val maxSum: Float?
    )
}
