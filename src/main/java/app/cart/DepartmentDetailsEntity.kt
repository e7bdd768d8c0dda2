/*
 * Gson model of a department's details. Unlike DepartmentEntity, it keeps latitude and longitude
 * as strings and work times as plain strings, so callers that need numbers must parse them. Legal
 * details, contacts and rating are nullable.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class DepartmentDetailsEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("description") val description: String,
    @SerializedName("info_tags") val infoTags: List<InfoTagEntity>,
    @SerializedName("work_times") val workTimes: List<String>,
    @SerializedName("is_mini") val isMini: Boolean,
    @SerializedName("is_full_day") val isFullDay: Boolean,
    @SerializedName("legal_details") val legalDetails: LegalDetailsEntity?,
    @SerializedName("contacts") val contacts: ContactsEntity?,
    @SerializedName("rating") val rating: Float?
) {
    /**
     * A tag made of an icon URL and a text, both required.
     */
    data class InfoTagEntity(@SerializedName("icon_url") val iconUrl: String, @SerializedName("text") val text: String)

    /**
     * Legal details: a title and the inn, kpp and bik codes, all kept as strings.
     */
    data class LegalDetailsEntity(
        @SerializedName("title") val title: String,
        @SerializedName("inn") val inn: String,
        @SerializedName("kpp") val kpp: String,
        @SerializedName("bik") val bik: String
    )
}
