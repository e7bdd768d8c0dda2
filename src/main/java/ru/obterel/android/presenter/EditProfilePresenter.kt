/*
 * Fills a profile form from the current user, keeps the user's edits in that one mutable form
 * object, and sends it back on save. Loading shows a spinner with saving disabled. Every setter
 * writes its field into the form and enables saving, and the birth date is also shown formatted as
 * the title. Save checks the email first, then sends the mapped form under an overlay; logout
 * reports its own outcome.
 */
package ru.obterel.android.presenter

import app.catalog.Schedule
import app.delivery.User
import app.mapping2.UserMapper
import app.mvp.view.ScheduleView
import app.ui.swipe.CommonUtils
import app.ui.swipe.DateFormatter
import app.usecase2.CurrentUserUseCase
import app.usecase2.LogoutUseCase
import callback.Callback
import moxy.InjectViewState
import profile.EditProfileUseCase
import ru.goulash.pushkasushi.R
import java.util.Calendar
import java.util.Date

/**
 * The profile form, filled from the current user; saving sends it back and leaves the screen.
 */
@InjectViewState
class EditProfilePresenter(
    private val userMapper: UserMapper,
    private val currentUserUseCase: CurrentUserUseCase,
    private val editProfileUseCase: EditProfileUseCase,
    private val logoutUseCase: LogoutUseCase
) : BasePresenter<ScheduleView>() {
    /**
     * Starts blank and is replaced once the current user loads; the setters and save work on
     * whichever object is held.
     */
    private var form = Schedule()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLoading(true)
        // Saving stays disabled until a setter records a change.
        viewState.setEnabled(false)
        currentUserUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                form = userMapper.toUserModel(user)
                viewState.setLoading(false)
                viewState.showSchedule(form)
                viewState.showTitle(DateFormatter.formatDate(form.birthday))
            }

            override fun onError(e: Throwable) {
                viewState.setLoading(false)
                viewState.showError(e)
            }
        }, null)
    }

    fun setName(name: String) {
        form.name = name
        viewState.setEnabled(true)
    }

    fun setEmail(email: String) {
        form.email = email
        viewState.setEnabled(true)
    }

    /** The gender as SelectGenderDialog gives it: 1 male, 2 female. */
    fun setGender(sex: Int) {
        form.sex = sex
        viewState.setEnabled(true)
    }

    fun showBirthDate() {
        val calendar = Calendar.getInstance()
        // With no birthday stored, the picker opens on the current date.
        form.birthday?.let { calendar.time = it }
        viewState.showDate(calendar)
    }

    fun setBirthDate(date: Date) {
        form.birthday = date
        viewState.showTitle(DateFormatter.formatDate(date))
        viewState.setEnabled(true)
    }

    /**
     * An email that is filled in must be well formed; nothing is sent otherwise.
     */
    fun save() {
        // An empty or null email is allowed and skips the check.
        if (!form.email.isNullOrEmpty() && !CommonUtils.isValidEmail(form.email)) {
            viewState.showErrorRes(R.string.error_incorrect_email)
            return
        }
        viewState.showOverlay(true)
        editProfileUseCase.execute(object : Callback<User> {
            override fun onSuccess(user: User) {
                viewState.showOverlay(false)
                // Success only lowers the overlay and hides the keyboard.
                viewState.hideKeyboard()
            }

            override fun onError(e: Throwable) {
                viewState.showOverlay(false)
                viewState.showError(e)
            }
        }, userMapper.toUserEntity(form))
    }

    fun logout() {
        logoutUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(done: Boolean) {
                // A false result is treated like an error: only the default message shows.
                if (done) viewState.showEmptyState() else viewState.showDefaultError()
            }

            override fun onError(e: Throwable) {
                viewState.showDefaultError()
            }
        }, null)
    }
}
