/*
 * One product in a rating form, with mutable score, comment and visibility and checked complaint
 * ids.
 */
package app.delivery

data class RatingProduct(
    val id: Int,
    val orderProductId: Int,
    val parentId: Int?,
    val name: String,
    val photo: String?,
    var score: Int?,
    val isGroup: Boolean,
    var visible: Boolean,
    val canScore: Boolean,
    var comment: String,
    val checkedComplaints: Set<Int>
) {
    companion object
}
