package app.model

import app.adapters.DishScoreItem
import app.adapters.ScreenState
import app.delivery.Order
import app.delivery.RatingProduct

internal fun List<Order.Product>.toDomainList(): List<DishScoreItem> = mapToDomain(this)
internal fun List<DishScoreItem>.toDataList(): List<RatingProduct> = mapToData(this)

/**
 * isAdditional is compared to true, so products whose flag is null or false are kept. A product
 * counts as a group when it has any components.
 */
private fun mapToDomain(source: List<Order.Product>): List<DishScoreItem> {
    return source
        .filterNot { it.isAdditional == true }
        .map { product ->
            DishScoreItem(
                id = product.id,
                orderProductId = product.orderProductId,
                url = product.photo.orEmpty(),
                title = product.name,
                selectedEmoji = ScreenState.Loading,
                isGroup = product.components.isNotEmpty()
            )
        }
}

private fun mapToData(source: List<DishScoreItem>): List<RatingProduct> {
    // parentId, comment and complaints start blank here and are filled elsewhere.
    return source.map { item ->
        RatingProduct(
            id = item.id,
            orderProductId = item.orderProductId,
            parentId = null,
            name = item.title,
            photo = item.url,
            score = when (item.selectedEmoji) {
                // Loading is the state mapToDomain gives every row, so a row left in that state
                // gets a null score. The other three states give 5, 0 and 10.
                ScreenState.Failed -> 5
                ScreenState.Idle -> 0
                ScreenState.Empty -> 10
                ScreenState.Loading -> null
            },
            isGroup = item.isGroup,
            visible = true,
            canScore = true,
            comment = "",
            checkedComplaints = mutableSetOf()
        )
    }
}
