/*
 * Converts ModifierToCart entries into cart Modifiers, keeping only id and groupId.
 */
package app.catalog

import app.checkout.model.ModifierToCart

fun List<ModifierToCart>.toModifiers(): List<CartItemModel.Modifier> = map { CartItemModel.Modifier(it.id, it.groupId) }
