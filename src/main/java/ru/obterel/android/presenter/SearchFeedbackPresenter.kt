/*
 * Sends feedback and uploads images for a feedback screen. Each request turns setDarkMode on
 * before it starts and off in every callback. sendFeedback reports success or failure through
 * setNotificationsEnabled(true/false). uploadImage treats a returned id of 0 as a failure; any
 * other id is stored with its uri in uploadedImages and shown to the view.
 */
package ru.obterel.android.presenter

import android.net.Uri
import android.util.Log
import app.catalog.ImageModel
import app.delivery.Feedback
import app.mvp.view.ProfileView2
import app.usecase2.SendFeedbackUseCase
import callback.Callback
import moxy.InjectViewState
import ru.goulash.pushkasushi.R
import usecase.UploadImageUseCase

@InjectViewState
class SearchFeedbackPresenter(private val sendFeedbackUseCase: SendFeedbackUseCase, private val uploadImageUseCase: UploadImageUseCase) : BasePresenter<ProfileView2>() {
    private val mTAG: String
    /**
     * Appended on each upload that returns a nonzero id; it grows for the life of this presenter.
     */
    private val uploadedImages: ArrayList<ImageModel>
    fun sendFeedback(feedback: Feedback) {
        viewState.setDarkMode(true)
        sendFeedbackUseCase.execute(object : Callback<Boolean> {
            override fun onSuccess(aBoolean: Boolean) {
                Log.d(mTAG, "onSuccess: $aBoolean")
                viewState.setDarkMode(false)
                viewState.setNotificationsEnabled(true)
            }

            override fun onError(throwable: Throwable) {
                Log.d(mTAG, "onError: " + throwable.message)
                viewState.setDarkMode(false)
                viewState.setNotificationsEnabled(false)
            }
        }, feedback)
    }

    fun uploadImage(bytes: ByteArray, uri: Uri) {
        viewState.setDarkMode(true)
        uploadImageUseCase.execute(object : Callback<Int> {
            override fun onSuccess(id: Int) {
                viewState.setDarkMode(false)
                // Routing id 0 through onError gives it the same log entry and error string as a
                // real failure; the Russian message text appears only in the log.
                if (id == 0) {
                    onError(Throwable("Ошибка при загрузке изображения"))
                } else {
                    val image: ImageModel = ImageModel(uri, id)
                    uploadedImages.add(image)
                    viewState.showVoucher(image)
                }
            }

            override fun onError(e: Throwable) {
                Log.d(mTAG, "onError: " + e.message)
                viewState.setDarkMode(false)
                viewState.showErrorRes(R.string.error_upload_image_search_feedback)
            }
        }, bytes)
    }

    init {
        // The log tag is the simple class name followed by a suffix.
        mTAG = SearchFeedbackPresenter::class.java.getSimpleName() + " mTAG"
        uploadedImages = ArrayList()
    }
}
