/*
 * Lists at most one product from a promo event: the first item of the event's catalog, shown
 * through PromoCardAdapter in a vertical list. newInstance stores the event in the arguments
 * bundle. setupList reads it back under the same key when the view is created, so both key strings
 * must stay identical.
 */
package app.di.injectors

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PromoCardAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.catalog.PromoEvent
import ru.goulash.pushkasushi.R
import app.ui.binding.DishRecyclerBinding

class DishTypeFragment : BaseFragment() {
    private val binding by viewBinding(DishRecyclerBinding::bind)

    private val adapter: PromoCardAdapter by lazy {
        PromoCardAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    companion object {
        fun newInstance(
                promoEvent: PromoEvent?
        ) = DishTypeFragment().apply {
            arguments = Bundle().apply {
                // Held as a Parcelable in the arguments, so the event is restored along with the
                // fragment when it is recreated.
                putParcelable("ru.goulash.pushkasushi.PromoEventDialog.EXTRA_PROMO_EVENT", promoEvent)
            }
        }
    }

    private fun setupList() {
        with(binding) {
            val promoEvent = requireArguments().getParcelable<PromoEvent?>("ru.goulash.pushkasushi.PromoEventDialog.EXTRA_PROMO_EVENT")
            // A null event, catalog or items list, or an empty items list, yields null, and the
            // submitted list is then empty.
            val bonusProduct = when {
                promoEvent?.catalog?.items != null ->
                        promoEvent.catalog.items.firstOrNull()
                else ->
                        null
            }
            val products = if (bonusProduct == null) {
                emptyList()
            } else {
                listOf(bonusProduct)
            }
            // The catalog text is handed to the adapter before the list is attached and submitted.
            adapter.setQuery(promoEvent?.catalog?.text)
            dishRecycler.adapter = adapter
            dishRecycler.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
            )
            adapter.submitList(products)
        }
    }

    override val layoutId = R.layout.fragment_dish_type

}
