/*
 * Walks the profile drawer's screens against the stub: the bonus card and its programme, bonus
 * card registration, the profile's birthday and gender, and a card-paid order whose address and
 * card then show in the saved lists, ending at the referral link. bonusCard opens the card screen
 * through the navigation extra a push would carry. pickDate drives whichever DatePickerDialog was
 * opened last. Results are checked both on screen and in the stub's user records, which the tests
 * also edit directly.
 */
package ru.obterel.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.goulash.pushkasushi.R
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.BonusProgramFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment

/** The profile drawer's jobs: the profile, the bonus card and its programme, addresses, cards and the referral. */
class ProfileBonusJobsTest : ScreenTest() {
    /** The bonus card screen, as the bonus card push opens it. */
    private fun bonusCard(): BonusDetailsFragment {
        // The launch intent carries show_bonus_card under the navigation-action extra; shown()
        // infers BonusDetailsFragment from the return type.
        launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.ACTION", "show_bonus_card"))
        return shown()
    }

    private fun pickDate(year: Int, month: Int, day: Int) {
        // The dialog opened by the field that was just tapped, awaited until it exists. The month
        // is zero-based as DatePickerDialog expects, so 4 means May.
        val picker = await { ShadowDialog.getLatestDialog() as DatePickerDialog? }
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after OK lets the chosen date reach its field before the next step.
        idle()
    }

    /** Every text the view holds, itself and its children's. */
    private fun texts(v: View): List<String> = views(v).mapNotNull { (it as? TextView)?.text?.toString() }.toList()

    @Test
    fun theBonusCardShowsTheWaysToTheProgrammeAndTheRegistration() {
        toCatalog("9001500001")
        bonusCard()
        val header = view<View>(R.id.bonus_recycler_header)
        // The header is clicked only once it has a height, so the click lands on a view that has
        // been laid out.
        await { header.height > 0 }
        header.performClick()
        shown<BonusProgramFragment>()
        back()
        assertEquals("Оформить бонусную карту", text(R.id.reg_personal_check_text))
        tap(R.id.reg_personal_check_text)
        shown<RegistrationBonusFragment>()
    }

    @Test
    fun aNewUserRegistersABonusCardWithABirthday() {
        toCatalog("9001500002")
        drawer(R.id.register_bonus_card)
        shown<RegistrationBonusFragment>()
        type(R.id.reg_name_input, "Анна")
        type(R.id.reg_email_input, "anna@example.com")
        tap(R.id.reg_birthday_input)
        pickDate(1990, 4, 15)
        tap(R.id.submit)
        // The stub stores the registration as a JSON object, and its name must be the name that
        // was typed.
        assertEquals("Анна", await { stub.users.getValue("+79001500002").bonusCard }["name"].asString)
    }

    @Test
    fun theRulesOpenFromTheRegistrationAndFromTheProgramme() {
        toCatalog("9001500003")
        drawer(R.id.register_bonus_card)
        shown<RegistrationBonusFragment>()
        tap(R.id.reg_personal_check_text)
        shown<AgreementFragment>()
        bonusCard()
        tap(R.id.bonus_recycler_header)
        shown<BonusProgramFragment>()
        tap(R.id.reg_personal_check_text)
        shown<AgreementFragment>()
    }

    @Test
    fun theProfileKeepsTheBirthdayAndTheGender() {
        toCatalog("9001500004")
        drawer(R.id.mainTitle)
        shown<EditProfileFlowFragment>()
        tap(R.id.reg_birthday_input)
        // Picks 15 May 1990. After saving and reopening, only the year is checked, not the field's
        // full format.
        pickDate(1990, 4, 15)
        tap(R.id.reg_gender_input)
        tap(R.id.female)
        tap(R.id.submit)
        shown<HomeFragment>()
        drawer(R.id.mainTitle)
        shown<EditProfileFlowFragment>()
        await { text(R.id.reg_birthday_input).contains("1990") }
        assertEquals("Женский", text(R.id.reg_gender_input))
    }

    @Test
    fun aPaidCardOrderKeepsItsAddressAndCardAndTheReferralShowsTheUsersLink() {
        toCatalog("9001500005")
        add("Ролл с огурцом", 2)
        toCart()
        addOn()
        checkout()
        // flat = "12" fills in the flat for this delivery. The card form is then filled with
        // saving ticked.
        order("Картой онлайн", flat = "12")
        type(R.id.cardNumberET, "4242424242424242")
        type(R.id.cardDateMonthYearET, "12/30")
        type(R.id.cardCvvET, "123")
        type(R.id.cardholderNameET, "ANNA")
        tap(R.id.card_save_check_box)
        tap(R.id.payment_button)
        val payment = await { shadowOf(activity).nextStartedActivityForResult }.intent
        // The bill named by the URL's last segment is marked paid in the stub before the OK result
        // is handed back, so the order is paid by the time the app resumes.
        stub.billing.markPaid(payment.getStringExtra("ru.goulash.pushkasushi.extra.PAYMENT_URL")!!.substringAfterLast('/'))
        shadowOf(activity).receiveResult(payment, Activity.RESULT_OK, Intent())
        shown<OrderFragmentRemake>()
        back()
        shown<OrdersHistoryFragment>()
        back()
        shown<HomeFragment>()
        // A second card, kept from another order.
        val user = stub.users.getValue("+79001500005")
        // Added straight to the stub's record, not as the default. The test later makes it the
        // default through the screen.
        user.cards += JsonParser.parseString("""{"id":99,"number":"555555******4444","system":"mastercard","is_default":false}""").asJsonObject
        // The app reads the saved addresses once a session: the user signs out and in again.
        drawer(R.id.mainTitle)
        tap(R.id.logout)
        drawer(R.id.login, signedIn = false)
        logIn("9001500005")
        shown<HomeFragment>()
        drawer(R.id.myAddressesItem)
        // The one saved address, from this order, must show its street among the texts of the
        // list.
        await { texts(view(R.id.addresses)).any { user.addresses.single()["street"].asString in it } }
        back()
        drawer(R.id.myPaymentCardsItem)
        await { texts(view(R.id.saved_cards_recycler_view)).any { it.endsWith("4242") } }
        // Its radio, tapped, makes it the default.
        tapOn(item(views(view(R.id.saved_cards_recycler_view)).first { (it as? TextView)?.text?.endsWith("4444") == true }).findViewById(R.id.radioButton))
        // Saving after the radio tap must leave card 99 as the only default in the stub.
        tap(R.id.save)
        await { user.cards.single { it["is_default"].asBoolean }["id"].asInt == 99 }
        drawer(R.id.referralSystem)
        // The referral text must be the stub's invite/ URL with FRIEND and the user's id appended.
        assertEquals(stub.url("invite/FRIEND${user.id}"), text(R.id.card_bonus))
    }
}
