/*
 * Shows one promo event as a card. setModel fills the title and description, fills the content
 * area according to the catalog type string, and then sets the marker and text colors by status.
 * Type binding runs first and status styling second, so the error style replaces the description
 * with the error text and the inactive style replaces the content area with an apply button.
 * Clicks go to a single optional PromoEventListener, which is looked up at click time, so it may
 * be set before or after setModel.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.catalog.PromoEvent
import app.catalog.PromoStatus
import app.ui.binding.PromoEventItemBinding2
import app.ui.swipe.CommonUtils
import ru.goulash.pushkasushi.R

class PromoEventCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init, where the layout is inflated and attached to this card.
     */
    private var binding: PromoEventItemBinding2? = null
    private var listener: PromoEventListener? = null

    init {
        // Инфлейт раскладки
        binding = PromoEventItemBinding2.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Registered once; the lambda reads listener when the click happens, so a listener set
        // later still receives it.
        bindClicks()
    }

    /**
     * Maps each promo type to the string that setModel compares with model.catalog?.type.
     */
    enum class PromoType(private val type: String) {
        DISCOUNT("order_discount"),
        GIFT("gift"),
        DISH("catalog_discount"),
        UNSELECTED_GIFT("");

        fun getType(): String {
            return type
        }
    }

    /**
     * Active style: green marker, dark title and lighter description; the model is not read.
     */
    private fun applyActiveStyle(model: PromoEvent) {
        binding?.marker?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green))
        val titleColor = ContextCompat.getColor(context, R.color.mono_900)
        val descColor = ContextCompat.getColor(context, R.color.mono_400)

        binding?.title?.setTextColor(titleColor)
        binding?.description?.setTextColor(descColor)
    }

    // DISCOUNT — одна кнопка
    private fun bindDiscountState(model: PromoEvent) {
        val b = binding ?: return

        b.discountTypeView.visibility = VISIBLE
        b.unselectedGiftTypeView.visibility = GONE
        b.giftTypeView.visibility = GONE

        val text = model.catalog?.text.orEmpty()
        // Texts longer than 24 characters drop to 14sp over two lines. For example, a 30-character
        // label gets 14sp and two lines, and a 20-character one gets 18sp and one line.
        if (text.length > 24) {
            b.textButton.textSize = 14f
            b.textButton.setMaxLines(2)
        } else {
            b.textButton.textSize = 18f
            b.textButton.setMaxLines(1)
        }
        b.textButton.text = text
    }

    // GIFT — кнопки для выбора/изменения
    private fun bindGiftState(model: PromoEvent) {
        val b = binding ?: return
        // Only gifts with a positive count are shown; if none remain, the else branch asks the
        // user to pick a gift.
        val giftsRaw = model.banner?.items.orEmpty()
        val gifts = giftsRaw.filter { it.count > 0 }.takeIf { it.isNotEmpty() } ?: emptyList()
        if (gifts.isNotEmpty()) {
            b.discountTypeView.visibility = GONE
            b.unselectedGiftTypeView.visibility = GONE
            b.giftTypeView.visibility = VISIBLE
            b.discount.visibility = GONE
            b.subtract.visibility = GONE

            // banner is non-null here because gifts came from its items. The button counts all
            // items, including those with zero count, so two items with one chosen still show it.
            b.changePromoBtn.visibility = if (model.banner!!.items.size > 1) VISIBLE else GONE
            b.changePromoBtn.text = b.root.context.getString(R.string.change_promo)
            b.changePromoBtn.setOnClickListener { listener?.onGiftSelectionRequested() }

            b.contentText.text = gifts.first().name

            // Total units across the chosen gifts.
            var summQuantity = 0
            for (gift in gifts) {
                summQuantity += gift.count
            }

            val maxQuantity = model.banner!!.maxQuantity
            // Example: counts 2 and 1 sum to 3, and with maxQuantity 3 the text becomes the plural
            // summary for 3. A single unit, or a maxQuantity of 1, shows the first gift's name
            // instead.
            if (summQuantity > 1 && maxQuantity > 1) {
                b.contentText.text = this.context.getString(R.string.promocode_gift_selected, resources.getQuantityString(R.plurals.plurals_gift, summQuantity, summQuantity))
            } else {
                b.contentText.text = gifts.first().name
            }

            // The image always comes from the first chosen gift, even when the text sums up
            // several.
            CommonUtils.loadImage(b.imageCard, gifts.first().photo)


        } else {
            // No chosen gift: the unselected view becomes an enabled prompt that opens gift
            // selection.
            b.discountTypeView.visibility = GONE
            b.unselectedGiftTypeView.visibility = VISIBLE
            b.giftTypeView.visibility = GONE

            b.unselectedGiftTypeView.text = context.getText(R.string.promocode_error_gift)
            b.unselectedGiftTypeView.setEnabled(true)
            b.unselectedGiftTypeView.setOnClickListener{ listener?.onGiftSelectionRequested() }
        }
    }

    // DISH — картинка и текст
    private fun bindDishState(model: PromoEvent) {
        val b = binding ?: return
        b.discountTypeView.visibility = GONE
        b.unselectedGiftTypeView.visibility = GONE
        b.giftTypeView.visibility = VISIBLE

        // The discount and subtract views show only when the catalog text is non-empty.
        val discountText = model.catalog?.text
        val hasDiscount = !discountText.isNullOrEmpty()
        b.discount.visibility = if (hasDiscount) VISIBLE else GONE
        b.subtract.visibility = if (hasDiscount) VISIBLE else GONE
        b.discount.text = discountText

        b.changePromoBtn.visibility = GONE

        // Only the first catalog item is shown; with no items, the content text, image and card
        // keep whatever an earlier bind left.
        model.catalog
            ?.items
            ?.firstOrNull()
            ?.let {
                b.contentText.text = it.name
                CommonUtils.loadImage(b.imageCard, it.photo)
                b.contentText.visibility = VISIBLE
                b.cardView.visibility = VISIBLE
                b.imageCard.visibility = VISIBLE
            }
    }

    /**
     * Error style: red marker and description, and the description text becomes model.errorText,
     * replacing the value setModel set just before.
     */
    private fun applyErrorStyle(model: PromoEvent) {
        binding?.marker?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red))

        val titleColor = ContextCompat.getColor(context, R.color.mono_200)
        val descColor = ContextCompat.getColor(context, R.color.color_red)

        binding?.title?.setTextColor(titleColor)
        binding?.description?.setTextColor(descColor)
        binding?.description?.text = model.errorText
    }

    /**
     * Inactive style overrides whatever the type binding showed: both content views are hidden and
     * the unselected view becomes an apply button that calls onPromoApplyRequested.
     */
    private fun applyInactiveStyle(model: PromoEvent) {
        val b = binding ?: return

        val titleColor = ContextCompat.getColor(context, R.color.mono_200)
        val descColor = ContextCompat.getColor(context, R.color.mono_200)
        b.marker.setBackgroundColor(ContextCompat.getColor(context, R.color.mono_400))
        b.title.setTextColor(titleColor)
        b.description.setTextColor(descColor)
        b.discountTypeView.visibility = GONE
        b.giftTypeView.visibility = GONE
        b.unselectedGiftTypeView.visibility = VISIBLE
        b.unselectedGiftTypeView.text = context.getText(R.string.apply_promo)

        b.unselectedGiftTypeView.setEnabled(true)
        b.unselectedGiftTypeView.setOnClickListener { listener?.onPromoApplyRequested() }
    }

    private fun bindClicks() {
        // A click anywhere on the group view asks for gift selection, whatever the type or status.
        binding?.promoGroupView?.setOnClickListener {
            listener?.onGiftSelectionRequested()
        }
    }

    /**
     * The type string picks the content binding; a null or unknown type leaves the content views
     * as they were.
     */
    fun setModel(model: PromoEvent) {
        // Базовые поля
        binding?.title?.text = model.title
        binding?.description?.text = model.description

        // Внутренняя логика и стили
        when (model.catalog?.type) {
            PromoType.DISCOUNT.getType() -> bindDiscountState(model)
            PromoType.GIFT.getType() -> bindGiftState(model)
            PromoType.DISH.getType() -> bindDishState(model)
        }

        // Status styling runs after the type binding so it can override texts and visibility set
        // there; any other status changes nothing.
        when (model.status) {
            PromoStatus.Active -> applyActiveStyle(model)
            PromoStatus.Error -> applyErrorStyle(model)
            PromoStatus.Inactive -> applyInactiveStyle(model)
            else -> Unit
        }
    }

    /**
     * Holds a single listener, and a new call replaces the previous one; it receives both
     * callbacks, not only gift selection.
     */
    fun setOnSelectGiftClickListener(listener: PromoEventListener) {
        this.listener = listener
    }

    /**
     * Gift selection comes from the group view, the change button and the gift prompt; apply comes
     * only from the inactive prompt.
     */
    interface PromoEventListener {
        fun onGiftSelectionRequested()
        fun onPromoApplyRequested()
    }
}
