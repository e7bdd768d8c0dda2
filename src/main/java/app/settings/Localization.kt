package app.settings

import com.google.gson.annotations.SerializedName

/**
 * Texts the server overrides, by key.
 */
data class Localization(@SerializedName("strings") val strings: Map<String, String>?)
