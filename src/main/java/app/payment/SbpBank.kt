package app.payment

import com.google.gson.annotations.SerializedName

/**
 * A bank that takes SBP payments: its name and logo for the list, and the package of its app,
 * which opens the payment link.
 */
data class SbpBank(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("package_name") val packageName: String
)

/** The answer of the SBP bank list call. */
class SbpMembersResponse(@SerializedName("members") val members: List<SbpBank>)
