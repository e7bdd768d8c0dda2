package ru.obterel.android

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
    /**
     * Opens the drawer from the catalog's menu and, once it shows the signed-in user, taps one of its items. The drawer
     * slides as frames are drawn, which the host does not do: the test draws them until the drawer is open, then shut.
     */
    private fun drawer(item: Int, signedIn: Boolean = true) {
        fun slideUntil(open: Boolean) = await {
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            (activity.findViewById<DrawerLayout>(R.id.drawerLayout)?.isDrawerOpen(GravityCompat.START) ?: false) == open
        }
        tap(R.id.menuIcon)
        slideUntil(true)
        if (signedIn) await { view<TextView>(R.id.phoneDescription).text.isNotEmpty() }
        tap(item)
        slideUntil(false)
    }

    /** The bonus card screen, as the bonus card push opens it. */
    private fun bonusCard(): BonusDetailsFragment {
        launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("ru.goulash.pushkasushi.extra.NAVIGATION.ACTION", "show_bonus_card"))
        return shown()
    }

    private fun pickDate(year: Int, month: Int, day: Int) {
        val picker = await { ShadowDialog.getLatestDialog() as DatePickerDialog? }
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Every text the view holds, itself and its children's. */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The innermost list item that shows the title. */
    private fun findItem(v: View, title: String): View? =
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findItem(g.getChildAt(it), title) } }
            ?: v.takeIf { it.parent is RecyclerView && title in texts(it) }

    @Test
    fun theBonusCardShowsTheWaysToTheProgrammeAndTheRegistration() {
        toCatalog("9001500001")
        bonusCard()
        val header = view<View>(R.id.bonus_recycler_header)
        await { header.height > 0 }
        header.performClick()
        shown<BonusProgramFragment>()
        back()
        assertEquals("Оформить бонусную карту", view<TextView>(R.id.reg_personal_check_text).text.toString())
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
        pickDate(1990, 4, 15)
        tap(R.id.reg_gender_input)
        tap(R.id.female)
        tap(R.id.submit)
        shown<HomeFragment>()
        drawer(R.id.mainTitle)
        shown<EditProfileFlowFragment>()
        await { view<TextView>(R.id.reg_birthday_input).text.contains("1990") }
        assertEquals("Женский", view<TextView>(R.id.reg_gender_input).text.toString())
    }

    /** On a phone of common height, where the catalog's list has room under its header. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aPaidCardOrderKeepsItsAddressAndCardAndTheReferralShowsTheUsersLink() {
        toCatalog("9001500005")
        val dish = await { findItem(activity.window.decorView, "Ролл с огурцом") }
        dish.findViewById<View>(R.id.catalogCartAddBtn).performClick()
        await { dish.findViewById<View>(R.id.catalogCartIncBtn).takeIf { it.isShown } }.performClick()
        idle(500)
        tap(R.id.toCartButton)
        tap(R.id.additionalCard)
        tap(R.id.plus)
        tap(R.id.buttonAdd)
        tap(R.id.submit)
        tap(R.id.payment_selection)
        await { windows().firstNotNullOfOrNull { findItem(it, "Картой онлайн") } }.performClick()
        type(R.id.emailET, "anna@example.com")
        tap(R.id.submit)
        type(R.id.editAddressFlat, "12")
        tap(R.id.save)
        type(R.id.cardNumberET, "4242424242424242")
        type(R.id.cardDateMonthYearET, "12/30")
        type(R.id.cardCvvET, "123")
        type(R.id.cardholderNameET, "ANNA")
        tap(R.id.card_save_check_box)
        tap(R.id.payment_button)
        val payment = await { shadowOf(activity).nextStartedActivityForResult }.intent
        stub.billing.markPaid(payment.getStringExtra("ru.goulash.pushkasushi.extra.PAYMENT_URL")!!.substringAfterLast('/'))
        shadowOf(activity).receiveResult(payment, Activity.RESULT_OK, Intent())
        shown<OrderFragmentRemake>()
        back()
        shown<OrdersHistoryFragment>()
        back()
        shown<HomeFragment>()
        // The app reads the saved addresses once a session: the user signs out and in again.
        drawer(R.id.mainTitle)
        tap(R.id.logout)
        drawer(R.id.login, signedIn = false)
        type(R.id.login_phone_input, "9001500005")
        tap(R.id.reg_personal_check)
        tap(R.id.next)
        val code = await { view<View>(R.id.editCode1); stub.codes.lastCode("+79001500005") }
        listOf(R.id.editCode1, R.id.editCode2, R.id.editCode3, R.id.editCode4).forEachIndexed { i, id -> type(id, code[i].toString()) }
        shown<HomeFragment>()
        drawer(R.id.myAddressesItem)
        val user = stub.users.getValue("+79001500005")
        await { texts(view(R.id.addresses)).any { user.addresses.single()["street"].asString in it } }
        back()
        drawer(R.id.myPaymentCardsItem)
        await { texts(view(R.id.saved_cards_recycler_view)).any { it.endsWith("4242") } }
        back()
        drawer(R.id.referralSystem)
        assertEquals(stub.url("invite/FRIEND${user.id}"), view<TextView>(R.id.card_bonus).text.toString())
    }
}
