/*
 * Wraps an adapter-delegates list adapter that renders mixed item types through the given
 * delegates and diffs updates asynchronously.
 */
package app.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.delivery.CartItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MultiDelegateAdapter(
    vararg delegate: AdapterDelegate<List<Any>>
) : AsyncListDifferDelegationAdapter<Any>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Only two cart items with the same id and matching modifiers count as the same item;
            // any other pair, including non-cart items, is treated as removed and inserted.
            return oldItem is CartItem &&
                    newItem is CartItem &&
                    oldItem.id == newItem.id && oldItem.matchesModifiers(newItem.modifierRefs)
        }
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is CartItem &&
                    newItem is CartItem &&
                    oldItem.quantity == newItem.quantity
        }

        /**
         * Returning a non-null payload makes changed items rebind in place with a payload instead
         * of a full change animation.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return Any()
        }
    }
) {
    init {
        setItems(ArrayList())
        for (i in delegate) {
            delegatesManager.addDelegate(i)
        }
    }

    fun replaceItems(data: List<Any>) {
        val items = ArrayList<Any>()
        items.addAll(data)
        setItems(items)
    }
}
