/*
 * Shows a list of saved payment cards, each row built from a SavedCardItemBinding by CardHolder.
 * The adapter holds the card list and replaces it wholesale on updateItems. Every bind sets the
 * radio state, the card-system logo and the mask text, and routes row and delete taps to the
 * CardListener given at construction.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery.User
import app.ui.binding.SavedCardItemBinding
import ru.goulash.pushkasushi.R

class CardAdapter(private var items: List<User.PaymentCard>,
                  private val listener: CardListener
) :
    RecyclerView.Adapter<CardAdapter.CardHolder>() {

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.bind(items[position], listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        return CardHolder(
            SavedCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps in the new list and redraws every row, because no per-item diff is computed.
     */
    fun updateItems(data: List<User.PaymentCard>) {
        items = data
        notifyDataSetChanged()
    }

    class CardHolder(private val binding: SavedCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: User.PaymentCard, interactor: CardListener, position: Int) {
            // The radio state comes only from isDefaultCard, so it changes only when a rebind
            // brings a card whose flag differs.
            binding.radioButton.isChecked = model.isDefaultCard
            // A recycled holder may still have the logo hidden from an earlier card
            binding.savedCardSystemImage.visibility = View.VISIBLE
            // Any system other than these three hides the logo rather than leaving an image from
            // the card previously bound to this holder.
            when(model.system) {
                User.CardSystem.VISA -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_visa_logo)
                User.CardSystem.MIR -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_mir_logo)
                User.CardSystem.MASTER -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_mastercard_logo)
                else -> binding.savedCardSystemImage.visibility = View.GONE
            }
            binding.savedCardMaskText.text = model.mask
            binding.savedCardLayout.setOnClickListener {
                // Tapping the card that is already default does nothing, so onCardSelect fires
                // only for a different card.
                if (!model.isDefaultCard)
                    interactor.onCardSelect(model)
            }
            // The delete button reports through onCardClick, not onCardSelect.
            binding.delete.setOnClickListener {
                interactor.onCardClick(model)
            }
        }
    }

    /**
     * Both callbacks receive the bound card model itself, not its position.
     */
    interface CardListener {
        fun onCardSelect(card: User.PaymentCard)
        fun onCardClick(card: User.PaymentCard)
    }
}
