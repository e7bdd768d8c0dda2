/*
 * The three states a cart promo's PromoEvent.status can take.
 */
package app.catalog

enum class PromoStatus {
    Active,
    Inactive,
    Error
}
