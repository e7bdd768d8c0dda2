/*
 * Runs a registration form whose values live in one Schedule object (formData). On first view
 * attach it asks for the bonus program and shows its agreement link title and page id. It also
 * loads the current user and prefills formData with the user's email, phone, name and birthday.
 * The view's setters then overwrite single fields. submitForm first reports any empty required
 * fields, then rejects a badly formed email. Only after both checks pass does it send a User built
 * from formData through addBonusCardUseCase.
 */
package ru.obterel.android.presenter

import app.catalog.Schedule
import app.delivery.BonusProgram
import app.delivery.User
import app.model.FieldName
import app.mvp.view.OrdersView
import app.ui.swipe.CommonUtils
import app.usecase2.BonusProgramUseCase
import app.usecase2.CheckUserUseCase
import app.usecase2.CurrentUserUseCase
import callback.Callback
import moxy.InjectViewState
import ru.goulash.pushkasushi.R
import java.util.Date

@InjectViewState
class RegistrationBonusPresenter(private val getBonusProgramUseCase: BonusProgramUseCase, private val getUserUseCase: CurrentUserUseCase, private val addBonusCardUseCase: CheckUserUseCase) : BasePresenter<OrdersView>() {
    /**
     * Shared by the prefill in loadUser, the setters and submitForm, so a later write replaces an
     * earlier one; created in init.
     */
    private val formData: Schedule

    private fun loadBonusProgram() {
        getBonusProgramUseCase.execute(object : Callback<BonusProgram> {
            override fun onSuccess(program: BonusProgram) {
                viewState.showOrderCount(program.agreementLinkTitle, program.agreementPageId)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, null)
    }

    private fun loadUser() {
        // The overlay is turned off in both callbacks, so it does not stay visible after a
        // failure.
        viewState.showOverlay(true)
        getUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showOrderInvoice(user)
                // Prefilling means a user whose profile already has all four values can submit
                // without editing anything.
                formData.setEmail(user.email)
                formData.setPhone(user.phoneNumber)
                formData.setName(user.name)
                formData.setBirthday(user.birthday)
                viewState.showOverlay(false)
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showMessage(e.message)
            }
        }, null)
    }

    // Required fields that are still empty in the form.
    private fun findMissingFields(data: Schedule): List<FieldName> {
        // The list order sets the order of reported fields: for example, an empty email and a null
        // birthday yield [Email, Birthday].
        val fields: List<FieldName> = listOf(FieldName.Email(), FieldName.Phone(), FieldName.Name(), FieldName.Birthday())
        return fields.filter({ field: FieldName ->
            when (field) {
                is FieldName.Email -> return@filter data.email.isNullOrEmpty()
                is FieldName.Phone -> return@filter data.phone.isNullOrEmpty()
                is FieldName.Name -> return@filter data.name.isNullOrEmpty()
                is FieldName.Birthday -> return@filter data.birthday == null
            }
        })
    }

    /**
     * The chosen date goes to the view as its end date and is also stored in the form.
     */
    fun setBirthDate(time: Date) {
        viewState.setEndDate(time)
        formData.setBirthday(time)
    }

    fun setEmail(email: String) {
        formData.setEmail(email)
    }

    fun setName(name: String) {
        formData.setName(name)
    }

    fun submitForm() {
        val missing = findMissingFields(formData)
        // Missing fields are reported first, so the email format is checked only once all four
        // values are present.
        if (!missing.isEmpty()) {
            viewState.showOrderHistory(missing)
            return
        }
        if (!CommonUtils.isValidEmail(formData.email)) {
            viewState.showErrorRes(R.string.error_incorrect_email)
            viewState.showOrdersLoader()
            return
        }
        val callback: Callback<Boolean> = object : Callback<Boolean> {
            override fun onSuccess(t: Boolean) {
                // A false result changes nothing on screen; only a thrown error shows a message.
                if (t) {
                    viewState.hideOrders()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }
        val cards = ArrayList<User.PaymentCard>()
        // Only name, phone, email and birthday are sent. The other User fields are empty.
        addBonusCardUseCase.execute(callback, User(formData.getName(), null, formData.getPhone(), null, formData.getBirthday(), formData.getEmail(), null, false, 0,
            User.Flags(false, false, null, false, false, false), emptyList(), cards, emptyList(), null))
    }

    fun showBirthDate() {
        // The picker opens at the stored birthday, or at the current time if none is set yet.
        viewState.setStartDate(formData.getBirthday() ?: Date())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The bonus program is requested before the user; nothing here joins their results.
        loadBonusProgram()
        loadUser()
    }

    init {
        formData = Schedule()
    }
}
