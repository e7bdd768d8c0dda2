/*
 * Holds a department's detail data: address, coordinates, photo, description, tags, hours, legal
 * and contact data, and rating. Equality, hashing and text output are written by hand around the
 * id, coordinates and address.
 */
package app.delivery

import java.util.Objects

data class DepartmentDetails(
    val id: Int,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val photoUrl: String?,
    val description: String,
    val infoTagList: List<InfoTag>,
    val workTimes: List<String>,
    val isMini: Boolean,
    val isFullDay: Boolean,
    val legalDetails: LegalDetails?,
    val departmentContacts: DepartmentContacts,
    val rating: Float?
) {

    // Identity is defined by id, coordinates and address only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartmentDetails) return false
        return id == other.id &&
            other.latitude.compareTo(latitude) == 0 &&
            other.longitude.compareTo(longitude) == 0 &&
            address == other.address
    }

    /**
     * Hashes the same four fields that equals compares, so equal details always share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, address, latitude, longitude)
    }

    /**
     * Output is labelled Department and leaves out tags, legal details, contacts and rating.
     */
    override fun toString(): String {
        return "Department{id=$id, address='$address', latitude=$latitude, longitude=$longitude, " +
            "photoUrl='$photoUrl', description='$description', workTimes=$workTimes, " +
            "isMini=$isMini, isFullDay=$isFullDay}"
    }

    data class InfoTag(
        val iconUrl: String,
        val text: String,
    )

    /**
     * A plain class, so two LegalDetails are equal only when they are the same instance.
     */
    class LegalDetails(
        val title: String,
        val inn: String,
        val kpp: String,
        val bik: String
    )

}
