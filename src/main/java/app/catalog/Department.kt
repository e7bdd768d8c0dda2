package app.catalog

/**
 * A restaurant as the department screens show it.
 */
data class Department(
    val id: Int,
    val address: String,
    val lat: Double,
    val lng: Double,
    val imageUrl: String,
    val description: String,
    val services: List<ServiceModel>,
    val workTimes: List<String>,
    val isMini: Boolean,
    val isFullDay: Boolean,
    val contacts: ContactsModel?,
    val timeRange: TimeRangeModel,
    val rating: Float?
) {
    /** The one row the department list shows expanded. */
    var isSelected: Boolean = false

    class ContactsModel(val title: String, val inn: String, val kpp: String, val bik: String)

    class TimeRangeModel(val phone: String?, val email: String?)

    class ServiceModel(val iconUrl: String, val text: String)
}
