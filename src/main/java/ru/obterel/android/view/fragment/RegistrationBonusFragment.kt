/*
 * Runs the bonus-card form as a flow with its own Dagger component, router and navigator holder,
 * so the terms page opens under this screen's router. onCreate builds the component before
 * super.onCreate, since injection fills the router, holder and presenter that navigatorHolder and
 * providePresenter return. Input goes to RegistrationBonusPresenter through text watchers and
 * clicks. The presenter answers through OrdersView by filling the form, showing errors, opening
 * the date picker and closing the flow.
 */
package ru.obterel.android.view.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.delivery.User
import app.di.DaggerFlowComponent
import app.di.MainInjector
import app.di.modules.FragmentModule
import app.model.FieldName
import app.mvp.view.OrdersView
import app.navigation.Screens
import app.provider.Provider
import app.ui.binding.RegistrationFormBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import content.InfoPageType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.RegistrationBonusPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The bonus card form: name, phone, email and birthday, pre-filled from the user; the terms open
 * inside this screen, and a registered card closes it.
 */
class RegistrationBonusFragment : BaseFlowFragment(), OrdersView, Provider<MainInjector> {

    override lateinit var router: Router
    lateinit var holder: NavigatorHolder
    /**
     * Read through holder, so it is valid only after onCreate's injection.
     */
    override val navigatorHolder get() = holder

    @InjectPresenter
    lateinit var presenter: RegistrationBonusPresenter

    @ProvidePresenter
    fun providePresenter(): RegistrationBonusPresenter = presenter

    private val binding by viewBinding(RegistrationFormBinding::bind)

    /** True while the form is filled from the user, so the text watchers stay quiet. */
    private var filling = false

    override fun getLayoutId(): Int = R.layout.registration_form

    /**
     * Child screens such as the terms page go into content_view.
     */
    override fun getContainerId(): Int = R.id.content_view

    /** The component of this flow, for the legal page opened inside it. */
    private var component: MainInjector? = null

    /**
     * Throws until onCreate has built the component, so a child screen asking earlier fails.
     */
    override fun get(): MainInjector = component!!

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .applicationComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
        component!!.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnCloseClickListener { router.exit() }
            regNameInput.doAfterTextChanged { if (!filling) presenter.setName(it.toString()) }
            regEmailInput.doAfterTextChanged {
                // The email error clears on every change, including while the form is being
                // filled.
                regEmailInputLayout.error = null
                if (!filling) presenter.setEmail(it.toString())
            }
            // The picker itself opens from setStartDate.
            regBirthdayInput.setOnClickListener { presenter.showBirthDate() }
            submit.setOnClickListener { presenter.submitForm() }
        }
    }

    override fun showOrderInvoice(user: User) = with(binding) {
        // Without the flag, setText would fire the watchers and send the user's stored values back
        // as edits; the phone field has no watcher.
        filling = true
        regNameInput.setText(user.name)
        regPhoneInput.setText(user.phoneNumber)
        regEmailInput.setText(user.email)
        // A null birthday leaves the field as it was.
        user.birthday?.let { regBirthdayInput.setText(DATE_FORMAT.format(it)) }
        filling = false
    }

    override fun setEndDate(endDate: Date) {
        binding.regBirthdayInput.setText(DATE_FORMAT.format(endDate))
        binding.regBirthdayInputLayout.error = null
    }

    override fun setStartDate(startDate: Date) {
        val calendar = Calendar.getInstance().apply { time = startDate }
        // Calendar months start at 0 on both sides: 5 March 1990 comes back as month 2 and is sent
        // at midnight of that day.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            presenter.setBirthDate(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun showOrdersLoader() {
        binding.regEmailInputLayout.error = getString(R.string.error_incorrect_email)
    }

    override fun showOrderHistory(fields: List<FieldName>) = with(binding) {
        // Every listed field gets its own "required" error naming it, and unlisted fields keep
        // theirs. The when has no else, so a new FieldName kind needs a layout here to compile.
        fields.forEach { field ->
            val layout = when (field) {
                is FieldName.Email -> regEmailInputLayout
                is FieldName.Phone -> regPhoneInputLayout
                is FieldName.Name -> regNameInputLayout
                is FieldName.Birthday -> regBirthdayInputLayout
            }
            layout.error = getString(R.string.bonus_registration_field_required, getString(field.fieldName))
        }
    }

    override fun showOrderCount(countText: String, buttonId: Int) {
        binding.regPersonalCheckText.text = countText
        // The page opens through this flow's own router.
        binding.regPersonalCheckText.setOnClickListener { router.navigateTo(Screens.agreementScreen(InfoPageType.fromId(buttonId))) }
    }

    override fun hideOrders() {
        router.exit()
    }

    override fun showOverlay(isShown: Boolean) {
        binding.loadingView.root.isVisible = isShown
    }

    companion object {
        /**
         * 5 March 1990 shows as 05.03.1990; the format is shared by every instance.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        fun newInstance() = RegistrationBonusFragment()
    }
}
