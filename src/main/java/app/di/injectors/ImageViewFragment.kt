/*
 * Shows one image in a full-screen, title-less dialog built on a bottom-sheet base class. onCreate
 * injects the router before calling super and then sets the full-screen style. onCreateView strips
 * the window title and makes the window background transparent before the base class inflates the
 * layout. onViewCreated sets up a toolbar whose navigation button dismisses the dialog and hides
 * bigImage. The URL from the arguments is then shown as the only item of a horizontal, snapping
 * RecyclerView. Callers get the arguments Bundle from newInstance and attach it to the fragment
 * themselves.
 */
package app.di.injectors

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapters.ImageSliderAdapter
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.di.MessagesInjector
import com.github.terrakok.cicerone.Router
import com.github.piasy.biv.BigImageViewer
import ru.goulash.pushkasushi.R
import app.ui.binding.BigImageScreenBinding

class ImageViewFragment : BaseBottomSheet2() {
    override fun getLayoutResId(): Int? = R.layout.fragment_view_image

    /**
     * Assigned by the injector in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: Router

    private val binding by viewBinding(BigImageScreenBinding::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router is set before the base class's
        // onCreate runs.
        findComponent(MessagesInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // The style still applies because DialogFragment creates its dialog after onCreate, in
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Window features must be requested before any content is set on the window, so this runs
        // ahead of the base class inflating the view.
        dialog!!.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the shared image loader's requests whenever this dialog is destroyed.
        BigImageViewer.imageLoader().cancelAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(R.string.profile_life_chat)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left_white)
            toolbar.setNavigationOnClickListener { dismiss() }
            bigImage.visibility = View.GONE
        }
        setupImageList()
    }

    private fun setupImageList() {
        val imageList: MutableList<String> = ArrayList<String>().apply {
            // The key must match the one newInstance writes.
            val url: String = requireArguments().getString("ru.goulash.pushkasushi.IMAGE_ITEM_URL", null)
            add(url)
        }
        // The list always holds exactly one URL, so the snap helper keeps that single page aligned
        // to the screen.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = ImageSliderAdapter(imageList)
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
    }

    companion object {
        /**
         * Returns only the arguments Bundle, not a fragment, so the caller must set it as the
         * fragment's arguments.
         */
        fun newInstance(url: String): Bundle {
            val args = Bundle()
            args.putString("ru.goulash.pushkasushi.IMAGE_ITEM_URL", url)
            return args
        }
    }
}
