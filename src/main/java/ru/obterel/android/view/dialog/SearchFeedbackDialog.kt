/*
 * A full-screen dialog where the user types a suggestion, attaches images and sends both through
 * SearchFeedbackPresenter. The submit button follows the text field, and the attach button opens a
 * system image picker. onActivityResult reads the picked image into memory and passes it to
 * presenter.uploadImage. The presenter then reports back through the ProfileView2 callbacks:
 * showVoucher adds an attachment to the horizontal list, setDarkMode shows or hides the loading
 * overlay, and setNotificationsEnabled reports the send result. The attachment adapter is shared:
 * taps remove items, and its item ids go out with the feedback.
 */
package ru.obterel.android.view.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AttachmentAdapter
import app.base.FullScreenDialogFragment
import app.catalog.ImageModel
import app.delivery.Feedback
import app.di.MainInjector
import app.mvp.view.ProfileView2
import app.navigation.Screens
import app.ui.SnackbarHelper
import app.ui.binding.FeedbackBinding
import androidx.core.text.HtmlCompat
import java.io.ByteArrayOutputStream
import java.io.IOException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.SearchFeedbackPresenter
import com.github.terrakok.cicerone.Router
class SearchFeedbackDialog : FullScreenDialogFragment(), ProfileView2 {

    @InjectPresenter
    lateinit var presenter: SearchFeedbackPresenter
    lateinit var router: Router
    private lateinit var binding: FeedbackBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AttachmentAdapter

    override fun getLayoutResId(): Int? = R.layout.dialog_search_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields such as router are set before
        // the base class's own onCreate setup runs.
        this.findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FeedbackBinding.bind(view)
        initTexts()
        binding.submit.setOnClickListener(this::onSendClicked)
        // The button is enabled only while the field has text, so clearing the text disables it
        // again.
        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.submit.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.feedbackUploadImageView.setOnClickListener(this::onAttachClicked)

        recyclerView = binding.feedbackUploadImageRecycler
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        adapter = AttachmentAdapter.create()
        // Tapping an attachment removes it, so the user can discard a picked image before sending.
        adapter.setOnItemClickListener(object : AttachmentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                adapter.removeItem(position)
            }
        })

        adapter.setItems(arrayListOf())
        recyclerView.addItemDecoration(AttachmentAdapter.SpacingItemDecoration(8, requireContext()))

        recyclerView.adapter = adapter
    }

    override fun showVoucher(image: ImageModel) {
        adapter.addItem(image)
    }

    private fun initTexts() {
        binding.coloredText.text = HtmlCompat.fromHtml("<font color=#101413>Предложение</font> <font color=#ff0000>*</font>", 0)

        binding.confirmationText.text = buildPrivacyLinkText()
        // Without LinkMovementMethod, touches never reach the ClickableSpan, so the privacy link
        // would not react.
        binding.confirmationText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The link covers only the second string. If the first string plus its trailing space is 10
     * characters long, linkStart is 10 and the span runs from 10 to the final length.
     */
    private fun buildPrivacyLinkText(): SpannableStringBuilder = SpannableStringBuilder().apply {
        append("${getString(R.string.registration_personal_1)} ")
        val linkStart = length
        append(getString(R.string.registration_personal_2))
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                router.navigateTo(Screens.privacyPolicyScreen())
            }
        }, linkStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun onSendClicked(view: View) {
        val message = binding.feedbackText.text.toString()
        // These ids come from the adapter, so they reflect the attachments still listed after any
        // removals.
        val images = adapter.getItemIds()

        val feedback = Feedback(0, null, message, images)
        presenter.sendFeedback(feedback)
    }

    private fun onAttachClicked(view: View) {
        pickImage()
    }

    private fun pickImage() {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "image/*"
        startActivityForResult(chooseFile, 0)
    }

    override fun setNotificationsEnabled(isSuccess: Boolean) {
        if (isSuccess) {
            // The view check stops the snackbar from being shown once the view is gone. The dialog
            // is dismissed on both outcomes.
            if (view != null) SnackbarHelper.showSuccess(this, getString(R.string.confirm_send_feedback_search_feedback), -1)
            dismiss()
        } else {
            showErrorRes(R.string.error_send_feedback_search_feedback)
            dismiss()
        }
    }

    /**
     * Here the flag controls only the loading overlay: true shows it and false hides it.
     */
    override fun setDarkMode(b: Boolean) {
        when (b) {
            true -> binding.loadingView.root.visibility = View.VISIBLE
            false -> binding.loadingView.root.visibility = View.GONE
        }
    }

    @ProvidePresenter
    fun createPresenter(): SearchFeedbackPresenter = presenter

    /**
     * requestCode and resultCode are not checked. Any result that carries a data URI is treated as
     * a picked image, and a result with no URI does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            if (data != null && data.data != null) {
                val inputStream = requireContext().contentResolver.openInputStream(data.data!!)
                val bos = ByteArrayOutputStream()
                // The stream is copied in 16 KB chunks (1024 * 16 = 16384 bytes), so the whole
                // image ends up in memory before upload.
                val bufferSize = 1024 * 16
                val buffer = ByteArray(bufferSize)
                var len: Int
                try {
                    while (true) {
                        len = inputStream!!.read(buffer, 0, bufferSize)
                        if (len == -1) break
                        bos.write(buffer, 0, len)
                    }
                } finally {
                    inputStream?.close()
                }

                val byteArray = bos.toByteArray()
                presenter.uploadImage(byteArray, data.data!!)
            }
        } catch (ignored: IOException) {
            ignored.printStackTrace()
            showDefaultError()
        }
    }

    companion object {
        fun newInstance(): SearchFeedbackDialog = SearchFeedbackDialog()
    }

}
