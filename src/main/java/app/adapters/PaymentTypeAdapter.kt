/*
 * Shows payment types as radio rows and hands the tapped PaymentType to onClickPaymentType. The
 * checked state and the icon come from each item, and the adapter never changes the selection
 * itself. A new list must be submitted to move the check.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PaymentType
import app.ui.binding.PaymentMethodBinding
import app.ui.hideGone
import app.ui.inflateLayout
import app.ui.show
import ru.goulash.pushkasushi.R

class PaymentTypeAdapter(
    private val onClickPaymentType: (paymentType: PaymentType) -> Unit
) : ListAdapter<PaymentType, PaymentTypeAdapter.PaymentTypeViewHolder>(
    object : DiffUtil.ItemCallback<PaymentType>() {
        /**
         * Both checks use equals, so an item whose equals result changes is treated as a different
         * item, not as an updated one.
         */
        override fun areItemsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean =
            oldItem == newItem
    }) {

    class PaymentTypeViewHolder(containerView: View, private val onClickPaymentType: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = PaymentMethodBinding.bind(containerView)

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION is skipped so that getItem is never called for a row that has
                // already left the adapter.
                if (position != RecyclerView.NO_POSITION) onClickPaymentType(position)
            }
        }

        fun bind(item: PaymentType) {
            binding.radioButton.text = item.resolveTitle(binding.root.context)
            binding.radioButton.isChecked = item.isSelected
            // 0 is never a valid Android resource id, so it marks a payment type with no icon.
            if (item.iconRes == 0) {
                binding.paymentIcon.hideGone()
            } else {
                binding.paymentIcon.show()
                binding.paymentIcon.setImageResource(item.iconRes)
            }
        }

    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder =
        PaymentTypeViewHolder(
            parent.inflateLayout(R.layout.list_item_payment)
        ) {
            onClickPaymentType(getItem(it))
        }

}
