/*
 * Diffs catalog sections, each one a category paired with its items. Sections match by category
 * id, and a section is rebound when the two pairs are unequal by Pair2's equals.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil

import app.catalog.CategoryModel
import app.catalog.CatalogItemModel

import util.Pair2

internal class PairDiffCallback : DiffUtil.ItemCallback<Pair2<CategoryModel, List<CatalogItemModel>>>() {
    override fun areItemsTheSame(
        oldItem: Pair2<CategoryModel, List<CatalogItemModel>>,
        newItem: Pair2<CategoryModel, List<CatalogItemModel>>
    ): Boolean {
        return oldItem.first.id == newItem.first.id
    }

    override fun areContentsTheSame(
        oldItem: Pair2<CategoryModel, List<CatalogItemModel>>,
        newItem: Pair2<CategoryModel, List<CatalogItemModel>>
    ) = oldItem == newItem
}
