/*
 * Shows the user's bonus card measured against the bonus program, or an offer to register a card.
 * The presenter calls showReview when there is no card and showInvoiceItem when there is one, and
 * both first fill the program part through showProgram. The card's accumulated sum picks the
 * level, and the progress bar runs from that level's minimum to the next level's minimum. A
 * one-shot flag taken from the arguments can start registration the first time the no-card state
 * appears.
 */
package ru.obterel.android.view.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.BonusAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.delivery.BonusProgram
import app.delivery.User
import app.di.MainInjector
import app.mvp.view.NotifyView
import app.navigation.Screens
import app.ui.binding.BonusFragmentBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.PriceFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.BonusDetailsPresenter

/**
 * The bonus card: balance, level and the way to the next one, the program's levels and rules.
 * Without a card it offers the registration form.
 */
class BonusDetailsFragment : BaseFragment(), NotifyView {

    /**
     * The progress bar tint in onViewCreated reads this, so injection in onCreate must already
     * have set it.
     */
    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: BonusDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): BonusDetailsPresenter = presenter

    override val layoutId: Int = R.layout.bonus_fragment

    private val binding by viewBinding(BonusFragmentBinding::bind)

    private val adapter = BonusAdapter()

    /** The flag asks to open the form at once when there is no card; it is used once. */
    private var openRegistration = false

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // Taken only on a fresh start. After the screen is recreated from saved state the flag
        // stays false, so registration does not start again.
        openRegistration = savedInstanceState == null && requireArguments().getBoolean(ARG_OPEN_REGISTRATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnCloseClickListener { router.exit() }
            bonusRecycler.layoutManager = LinearLayoutManager(requireContext())
            bonusRecycler.adapter = adapter
            progressBar.progressTintList = ColorStateList.valueOf(palette.getColorByName(ColorResolver.ColorKey.MAIN_COLOR.value))
            regPersonalCheckText.setOnClickListener { presenter.registerCard() }
            bonusRecyclerHeader.setOnClickListener { router.navigateTo(Screens.bonusProgramScreen()) }
        }
    }

    private fun showProgram(program: BonusProgram) = with(binding) {
        bonusFirstRule.text = program.subtitle
        // The header opens the full program screen, so it is hidden when there are no levels.
        bonusRecyclerHeader.isVisible = program.levels.isNotEmpty()
        adapter.submitList(program.levels)
    }

    override fun showReview(bonusProgram: BonusProgram) {
        showProgram(bonusProgram)
        binding.card.isVisible = false
        binding.regPersonalCheckText.isVisible = true
        if (openRegistration) {
            // The flag is cleared before registerCard, so a later showReview does not start
            // registration a second time.
            openRegistration = false
            presenter.registerCard()
        }
    }

    /** The level is the one whose range holds the card's sum; the bar shows the way to the next. */
    override fun showInvoiceItem(invoice: User.BonusCard, bonusProgram: BonusProgram) = with(binding) {
        showProgram(bonusProgram)
        card.isVisible = true
        regPersonalCheckText.isVisible = false
        // A missing balance counts as 0 and fractions are dropped, so 12.9 shows as 12. The same
        // integer picks the plural form.
        val bonus = (invoice.bonus ?: 0F).toInt()
        countBonus.text = resources.getQuantityString(R.plurals.bonuses_formatted, bonus, bonus.toString())
        cardNumber.text = invoice.pincode
        val sum = invoice.bonusAmount ?: 0F
        val levels = bonusProgram.levels
        // Takes the last level in list order whose minSum the sum reaches, reading a missing
        // minSum as 0. With levels at 0, 5000 and 15000 and a sum of 7000, the index is 1. If no
        // level is reached, -1 is raised to 0 and the first level is used.
        val index = levels.indexOfLast { sum >= (it.minSum ?: 0F) }.coerceAtLeast(0)
        // With an empty level list, level and next are both null: the status texts are cleared and
        // the bar is hidden.
        val level = levels.getOrNull(index)
        currentUserStatus.text = level?.title
        statusCount.text = level?.let { "${it.percent}%" }
        val next = levels.getOrNull(index + 1)
        tillNextStatus.isVisible = next != null
        progressBar.isVisible = next != null
        if (next != null) {
            val from = level?.minSum ?: 0F
            // A next level without minSum gets the current minimum. The range is then empty, and
            // the progress line turns that into 100.
            val to = next.minSum ?: from
            tillNextStatus.text = getString(R.string.bonus_till_next_status, next.title, PriceFormatter.formatPriceFloat(to - sum))
            progressBar.max = 100
            // With from 5000, to 15000 and a sum of 7000, the bar shows (7000 - 5000) * 100 /
            // 10000 = 20, and the till-next text asks for 8000 more.
            progressBar.progress = if (to > from) ((sum - from) * 100 / (to - from)).toInt() else 100
        }
    }

    override fun showUnread(unread: Int) {
        binding.bonusSecondRule.text = getString(R.string.bonus_second_rule, unread)
    }

    override fun showTitle(title: String) {
        // After the greeting toast, the router opens the registration screen.
        Toast.makeText(requireContext(), getString(R.string.bonus_registration_greeting, title), Toast.LENGTH_SHORT).show()
        router.navigateTo(Screens.registrationBonusScreen())
    }

    companion object {
        private const val ARG_OPEN_REGISTRATION = "ru.goulash.pushkasushi.ARG_OPEN_REGISTRATION"

        fun newInstance(openRegistration: Boolean) = BonusDetailsFragment().apply {
            arguments = bundleOf(ARG_OPEN_REGISTRATION to openRegistration)
        }
    }
}
