/*
 * Converts department details into Department models, assembling the nested time-range, contacts
 * and service models.
 */
package app.mapping2

import app.catalog.Department
import app.delivery.DepartmentContacts
import app.delivery.DepartmentDetails
import app.delivery.DepartmentDetails.InfoTag
import app.delivery.DepartmentDetails.LegalDetails

class StoreMapper {

    fun mapStores(items: List<DepartmentDetails>): List<Department> {
        return items.map { mapStore(it) }
    }

    /**
     * A null photoUrl becomes an empty string. The other fields, including workTimes, isMini and
     * isFullDay, pass through unchanged.
     */
    private fun mapStore(it: DepartmentDetails) = with(it) {
        val photoUrl = photoUrl ?: ""
        val timeRange = mapTimeRange(departmentContacts)
        val contacts = mapContacts(legalDetails)
        val services = mapServices(infoTagList)

        return@with Department(
            id,
            address,
            lat = latitude,
            lng = longitude,
            photoUrl,
            description,
            services,
            workTimes,
            isMini,
            isFullDay,
            contacts,
            timeRange,
            rating = rating
        )
    }

    /**
     * Without legal details there is no contacts model; otherwise title, inn, kpp and bik are
     * copied in that order.
     */
    private fun mapContacts(it: LegalDetails?): Department.ContactsModel? {
        val it = it ?: return null

        return Department.ContactsModel(
            it.title,
            it.inn,
            it.kpp,
            it.bik
        )
    }

    /**
     * TimeRangeModel is filled from the department contacts' phone and email, in that order.
     */
    private fun mapTimeRange(it: DepartmentContacts): Department.TimeRangeModel {
        return Department.TimeRangeModel(
            it.phone,
            it.email
        )
    }

    /**
     * Keeps the tag order; an empty tag list gives an empty service list.
     */
    private fun mapServices(services: List<InfoTag>): List<Department.ServiceModel> {
        return services.map { mapService(it) }
    }

    private fun mapService(it: InfoTag): Department.ServiceModel {
        return Department.ServiceModel(it.iconUrl, it.text)
    }

}
