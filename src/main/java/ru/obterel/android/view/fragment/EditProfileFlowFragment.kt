/*
 * Edits the user's profile and runs as its own navigation flow, with the router and navigator
 * holder injected by a DaggerFlowComponent. Edits reach EditProfilePresenter as they happen: text
 * through after-change watchers, gender through SelectGenderDialog's result, and birthday through
 * a date picker opened in showDate. The presenter fills the form through showSchedule and toggles
 * loading, overlay and the save button. It leaves through hideKeyboard, which exits this flow, or
 * showEmptyState, which replaces the app's stack with the start screen.
 */
package ru.obterel.android.view.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.catalog.Schedule
import app.di.DaggerFlowComponent
import app.di.modules.FragmentModule
import app.dialog.SelectGenderDialog
import app.mvp.view.ScheduleView
import app.navigation.Screens
import app.ui.applyPalette
import app.ui.binding.RegistrationBinding
import app.ui.swipe.ColorResolver
import app.ui.swipe.FragmentHelper
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.EditProfilePresenter
import java.util.Calendar

/**
 * The profile form: name, email, birthday and gender; save and log out.
 */
class EditProfileFlowFragment : BaseFlowFragment(), ScheduleView {

    private val binding by viewBinding(RegistrationBinding::bind)

    override lateinit var router: Router
    lateinit var holder: NavigatorHolder
    /**
     * Hands the injected holder to the base flow.
     */
    override val navigatorHolder get() = holder
    lateinit var palette: ColorResolver

    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    /** True while the form is filled from the user, so the text watchers stay quiet. */
    private var filling = false

    @ProvidePresenter
    fun providePresenter(): EditProfilePresenter = presenter

    override fun getLayoutId(): Int = R.layout.registration

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component gets the activity and app components plus a module for this fragment.
        // Injection runs before super.onCreate, since providePresenter returns the lateinit
        // presenter.
        DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            toolbar.setOnCloseClickListener { router.exit() }
            submit.applyPalette(palette)
            // setText fires these watchers at once, so without the filling check showSchedule
            // would send its own values back to the presenter. The phone field has no watcher.
            regNameInput.doAfterTextChanged { if (!filling) presenter.setName(it.toString()) }
            regEmailInput.doAfterTextChanged { if (!filling) presenter.setEmail(it.toString()) }
            regBirthdayInput.setOnClickListener { presenter.showBirthDate() }
            regGenderInput.setOnClickListener { SelectGenderDialog.newInstance().show(childFragmentManager, TAG_GENDER) }
            submit.setOnClickListener { presenter.save() }
            logout.setOnClickListener { presenter.logout() }
        }
        // Registered with the view's lifecycle, so each new view gets a new listener. The label is
        // shown here and the presenter is told.
        childFragmentManager.setFragmentResultListener(SelectGenderDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            val sex = result.getInt(SelectGenderDialog.RESULT_KEY)
            showGender(sex)
            presenter.setGender(sex)
        }
    }

    private fun showGender(sex: Int) {
        // 1 means male; any other value, such as 0 or 2, shows female.
        val gender = if (sex == 1) R.string.dialog_select_gender_male
            else R.string.dialog_select_gender_female
        binding.regGenderInput.setText(gender)
    }

    override fun showSchedule(schedule: Schedule) {
        filling = true
        binding.regNameInput.setText(schedule.name)
        binding.profilePhoneNumberInput.setText(schedule.phone)
        binding.regEmailInput.setText(schedule.email)
        // A null sex leaves the gender field as it was.
        schedule.sex?.let(::showGender)
        filling = false
    }

    override fun showTitle(title: String) {
        binding.regBirthdayInput.setText(title)
    }

    override fun showDate(date: Calendar) {
        // The picker's month is zero-based like Calendar.MONTH, so it passes through unchanged;
        // the hour and minute come from the current time.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            presenter.setBirthDate(Calendar.getInstance().apply { set(year, month, day) }.time)
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun setLoading(loading: Boolean) {
        binding.shimmer.root.visibility = if (loading) View.VISIBLE else View.GONE
        // The shimmer and the form swap places: loading shows only the shimmer.
        binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.submit.isEnabled = enabled
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() {
        // newRootScreen clears the stack and opens the start screen.
        appRouter.newRootScreen(Screens.startScreen())
    }

    override fun hideKeyboard() {
        // Hides the keyboard, then also leaves the flow.
        FragmentHelper.hideKeyboard(requireActivity())
        router.exit()
    }

    companion object {
        private const val TAG_GENDER = "select_gender"
    }
}
