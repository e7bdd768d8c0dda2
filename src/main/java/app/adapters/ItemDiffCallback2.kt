/*
 * Tells DiffUtil that two categories are the same entry when their ids match, and that they are
 * unchanged only when equals reports them equal.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.catalog.CategoryModel

internal class ItemDiffCallback2 : DiffUtil.ItemCallback<CategoryModel>() {
    override fun areItemsTheSame(
        oldItem: CategoryModel,
        newItem: CategoryModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CategoryModel,
        newItem: CategoryModel
    ): Boolean {
        return oldItem == newItem
    }
}
