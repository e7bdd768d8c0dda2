/*
 * Converts department detail entities into DepartmentDetails domain objects. The public mapList
 * runs mapItem on each entity. mapItem parses the coordinates, converts the tags and legal
 * details, and hands the contacts to the injected ContactsMapper.
 */
package app.mapper

import app.cart.DepartmentDetailsEntity
import app.delivery.DepartmentDetails

class DepartmentInfoMapper(private val contactsMapper: ContactsMapper) {
    private fun mapItem(item: DepartmentDetailsEntity): DepartmentDetails {
        return DepartmentDetails(
            item.id,
            item.address,
            parseDouble(item.latitude),
            parseDouble(item.longitude),
            item.photoUrl,
            item.description,
            mapTags(item.infoTags),
            item.workTimes,
            item.isMini,
            item.isFullDay,
            mapLegalDetails(item.legalDetails),
            contactsMapper.mapContact(item.contacts),
            item.rating,
        )
    }

    /**
     * Null legal details stay null, and present ones are copied field by field.
     */
    private fun mapLegalDetails(details: DepartmentDetailsEntity.LegalDetailsEntity?): DepartmentDetails.LegalDetails? {
        if (details == null) return null
        return DepartmentDetails.LegalDetails(
            details.title,
            details.inn,
            details.kpp,
            details.bik
        )
    }

    private fun mapTag(tag: DepartmentDetailsEntity.InfoTagEntity): DepartmentDetails.InfoTag {
        return DepartmentDetails.InfoTag(tag.iconUrl, tag.text)
    }

    private fun mapTags(tags: List<DepartmentDetailsEntity.InfoTagEntity>): List<DepartmentDetails.InfoTag> {
        return tags.map { mapTag(it) }
    }

    private fun parseDouble(data: String): Double {
        return if (data.isEmpty()) {
            0.0
        } else data.toDouble()
    }

    /**
     * The output keeps the input order and has one element for each entity. An empty list gives an
     * empty list.
     */
    fun mapList(items: List<DepartmentDetailsEntity>): List<DepartmentDetails> {
        return items.map { mapItem(it) }
    }

}
