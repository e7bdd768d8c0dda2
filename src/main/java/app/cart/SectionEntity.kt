package app.cart

import com.google.gson.annotations.SerializedName

data class SectionEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("sort") val sort: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("picture") val picture: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("color") val color: String?
)
