/*
 * Screen tests for the catalog, the product card and the cart, built on ScreenTest. Each test
 * signs in with its own phone number, 9001200001 to 9001200010 with none repeated, so the stub
 * gives it a fresh user and an empty cart. The tests drive the screens with taps and awaited
 * conditions. Some of them also read the stub's copy of the cart over HTTP with that user's token,
 * to check what the app actually sent.
 */
package ru.obterel.android

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.injectors.DiscountTypeFragment
import app.di.injectors.DishTypeFragment
import app.dialog.AdditionalProductConfirmationDialog
import app.dialog.PromoEventDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.dialog.CartAdditionalDialog
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import java.net.URL

/**
 * The catalog, the product card and the cart (jobs 11, 13, 17-21, 23, 24, 38): each test is a new
 * user with a cart of their own.
 */
class CatalogCartJobsTest : ScreenTest() {
    /** The product card, opened by the photo on the catalog card. */
    private fun open(title: String) {
        // Finds the card by its title and clicks its photo; the test then requires a
        // CartItemDialog.
        card(title).findViewById<View>(R.id.catalogPhotoCard).performClick()
        shown<CartItemDialog>()
    }

    /** The cart as the shop's API answers the user. */
    private fun stubCart(phone: String): JsonObject = JsonParser().parse(URL(stub.url() + "cart").openConnection()
        .apply { setRequestProperty("Authorization", stub.users.getValue("+7$phone").token) }.getInputStream().reader().readText()).asJsonObject

    @Test
    fun theProductCardShowsTheChosenSauceAndThePriceWithIt() {
        toCatalog("9001200001")
        open("Ролл с лососем")
        // After the tap, the sauce box must be checked and the total must read 430 ₽, which is the
        // 390 roll plus the 40 sauce.
        tap(R.id.contentClick)
        await { view<CompoundButton>(R.id.priceCheckBox).isChecked }
        await { text(R.id.calculate_price) == "430 ₽" }
    }

    @Test
    fun theMinimumSumIsTheOrdersOwnAndGoesOnceTheGoodsReachIt() {
        // The home screen's minimum-amount view is kept so it can be read again after returning
        // from the cart.
        val home = toCatalog("9001200002").requireView().findViewById<TextView>(R.id.minimumAmount)
        add("Ролл с огурцом")
        // One cucumber roll at 190 ₽ is below the 500 ₽ minimum, so the notice must show on the
        // home screen and in the cart alike.
        await { home.isShown && home.text.toString() == "Минимальная сумма заказа 500 ₽" }
        val cart = toCart().requireView().findViewById<TextView>(R.id.minimumAmount)
        await { cart.isShown && cart.text.toString() == "Минимальная сумма заказа 500 ₽" }
        back()
        // Three more rolls at 190 ₽ bring the goods to at least 570 ₽, past the minimum, so the
        // notice must go.
        add("Ролл с огурцом", 3)
        await { !home.isShown }
    }

    @Test
    fun theAddOnPromptsAddOpensTheAddOnPicker() {
        toCatalog("9001200003")
        add("Ролл с огурцом")
        toCart()
        // The first submit must bring up the add-on prompt, and that prompt's own submit opens the
        // add-on picker.
        tap(R.id.submit)
        shown<AdditionalProductConfirmationDialog>()
        tap(R.id.submit)
        shown<CartAdditionalDialog>()
    }

    @Test
    fun theDrawerMarksNoUnreadMessagesAndHidesTheFranchise() {
        toCatalog("9001200004")
        openDrawer()
        idle(1000)
        // Index 2 of compoundDrawablesRelative is the end drawable, and null there means no unread
        // mark.
        assertNull(view<TextView>(R.id.myMessagesItem).compoundDrawablesRelative[2])
        assertFalse(activity.findViewById<View>(R.id.franchiseoLayout).isShown)
    }

    @Test
    fun aComboGroupOpensItsPickWhichTheCardShowsAndAdds() {
        toCatalog("9001200005")
        open("Комбо с напитком")
        tap(R.id.comboItemCard)
        shown<SelectorOfComboMenuItemsFragment>()
        // The first pick in the combo list is clicked through its select button, after waiting for
        // its row to exist.
        await { view<RecyclerView>(R.id.comboItemsRecyclerView).findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.selectComboItemBtn).performClick()
        await { text(R.id.textItemTitle) == "Кола" }
        tap(R.id.calculatePriceLayout)
        await { text(R.id.calculate_price) == "1" }
        // The stub's first cart product must hold exactly the chosen modifier: id 701 in group 7,
        // not a default. It is compared as JSON text, so the field order matters.
        assertEquals("[{\"id\":701,\"name\":\"Кола\",\"group_id\":7,\"is_default\":false}]", stubCart("9001200005")["products"].asJsonArray[0].asJsonObject["modifiers"].toString())
    }

    @Test
    fun aSetShowsItsPartsAndEachPartsNutrition() {
        toCatalog("9001200006")
        open("Сет Классика")
        // Opens the set's second part, at position 1, and waits until its title is filled.
        tapItem(R.id.rv_set_consist, 1)
        assertEquals("Ролл с огурцом", await { text(R.id.tv_title).takeIf { it != "" } })
        // Nutrition is read in the order kcal, proteins, fats, carbohydrates.
        assertEquals(listOf("240", "6", "2", "52"), listOf(R.id.tv_kcal, R.id.tv_proteins, R.id.tv_fats, R.id.tv_carbohydrates).map { text(it) })
    }

    @Test
    fun aPromoEventIsDroppedAndTakenAgain() {
        toCatalog("9001200007")
        // Six rolls; the test then expects a promo group in the cart.
        add("Ролл с огурцом", 6)
        toCart()
        tap(R.id.promo_group_view)
        tap(R.id.not_use_promo_button)
        // After declining, the gift row prompts for a choice, and tapping it changes the text
        // again.
        await { text(R.id.unselectedGiftTypeView) == "Выберите подарок" }
        tap(R.id.unselectedGiftTypeView)
        await { text(R.id.unselectedGiftTypeView) == "Подарок не выбран" }
    }

    @Test
    fun aPromoEventsDialogPicksItsGift() {
        toCatalog("9001200008")
        add("Ролл с огурцом", 6)
        toCart()
        tap(R.id.promo_group_view)
        assertEquals("Подарок к заказу", text(R.id.promoTitle))
        tapItem(R.id.gift_recycler, 1)
        tap(R.id.select_button)
        await { withText(view(R.id.cartRecycler), "Морс") }
        // The stub's gift counts are 0 and 1, so only the gift at position 1, the one tapped, was
        // sent.
        assertEquals(listOf(0, 1), stubCart("9001200008")["promoevents"].asJsonArray[0].asJsonObject["gifts"].asJsonObject["products"].asJsonArray.map { it.asJsonObject["count"].asInt })
    }

    @Test
    fun theDiscountAndDishPromoEventsShowTheirRewardAndGoBack() {
        toCatalog("9001200010")
        add("Ролл с огурцом", 7)
        toCart()
        listOf(1, 2).forEach { n ->
            view<RecyclerView>(R.id.promoRecycler).scrollToPosition(n)
            await { view<RecyclerView>(R.id.promoRecycler).findViewHolderForAdapterPosition(n) }.itemView.findViewById<View>(R.id.promo_group_view).performClick()
            val body = await { fragments().lastOrNull { it is DiscountTypeFragment || it is DishTypeFragment }?.view }
            // Row 1 must show the discount and row 2 the dish; after select, the promo dialog must
            // be gone before the next row is opened.
            await { withText(body, if (n == 1) "Скидка 10% на заказ" else "Морс") }
            tap(R.id.select_button)
            await<Boolean> { fragments().none { it is PromoEventDialog } }
        }
    }

    @Test
    fun anOrderOverAProductsMaximumOpensTheStopListWhichTakesTheExtraAway() {
        toCatalog("9001200009")
        add("Ролл с огурцом")
        // Three drinks are added on top of the roll.
        add("Морс", 3)
        toCart()
        tap(R.id.submit)
        shown<AdditionalProductConfirmationDialog>()
        // Going back from the add-on prompt leads on to the order confirmation.
        tap(R.id.back)
        shown<CartConfirmationFragment>()
        order("Наличные", flat = "12")
        await { withText(view(R.id.recycler), "Морс") }
        tap(R.id.confirm)
        // The stub cart's product 201 must drop to quantity 2, one fewer than the three added.
        await { stubCart("9001200009")["products"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 201 }["quantity"].asDouble == 2.0 }
    }
}
