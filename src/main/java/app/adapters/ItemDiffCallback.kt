/*
 * Lets a list adapter diff catalog items: a matching id means the same row, and full equality
 * decides whether that row is rebound.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil

import app.catalog.CatalogItemModel

internal class ItemDiffCallback : DiffUtil.ItemCallback<CatalogItemModel>() {
    override fun areItemsTheSame(oldItem: CatalogItemModel, newItem: CatalogItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CatalogItemModel, newItem: CatalogItemModel) = oldItem == newItem
}
