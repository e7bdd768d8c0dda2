/*
 * Pages through promo pages, one BannerFragment per id. providePresenter gives the presenter the
 * start position and the ids. The presenter fills the pager through showSlots and moves it through
 * showCountdown. Swipes are reported back through onPageSelected. The child pages call
 * showNextPage, showPreviousPage and close when they run out of banners or are closed.
 */
package ru.obterel.android.view.fragment.banners

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.base.viewBinding
import app.di.BannerInjector
import app.mvp.view.TimerView
import app.ui.binding.ViewPagerBinding
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.banners.BannersPagerPresenter

/**
 * The promo pages side by side, one BannerFragment each; a page that runs out of banners hands
 * over to the next one, and past the last page the stories close.
 */
class BannerPagerFragment : BaseFragment(), TimerView {

    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: BannersPagerPresenter

    @ProvidePresenter
    fun providePresenter(): BannersPagerPresenter = presenter.apply {
        // A missing position reads as Int.MIN_VALUE, the same marker newInstance stores for a null
        // categoryId; missing ids become an empty array.
        setArguments(requireArguments().getInt(ARG_POSITION, Int.MIN_VALUE), requireArguments().getIntArray(ARG_IDS) ?: IntArray(0))
    }

    override val layoutId: Int = R.layout.view_pager

    private val binding by viewBinding(ViewPagerBinding::bind)

    /**
     * Kept in a field so the same instance that is registered can later be unregistered.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = presenter.onPageSelected(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(BannerInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView, while the binding still points at the pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroyView()
    }

    override fun showSlots(slots: IntArray) {
        // FragmentStateAdapter(this) makes the pages child fragments of this one; BannerFragment
        // relies on that to find its pager through parentFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = slots.size
            override fun createFragment(position: Int): Fragment = BannerFragment.newInstance(slots[position])
        }
    }

    override fun showCountdown(radius: Int, changedW: Boolean) {
        // radius is the page index and changedW says whether to scroll smoothly.
        binding.viewPager.setCurrentItem(radius, changedW)
    }

    /** Called by a page whose last banner is over. */
    fun showNextPage() {
        // nextPage returns false when there is no next page, and the stories close.
        if (!presenter.nextPage()) close()
    }

    /** Called by a page asked to go back from its first banner. */
    fun showPreviousPage() {
        presenter.previousPage()
    }

    fun close() {
        appRouter.exit()
    }

    companion object {
        private const val ARG_POSITION = "ru.goulash.pushkasushi.ARG_BANNER_POSITION"
        private const val ARG_IDS = "ru.goulash.pushkasushi.ARG_BANNER_IDS"

        fun newInstance(categoryId: Int?, ids: IntArray?) = BannerPagerFragment().apply {
            // A null categoryId is stored as Int.MIN_VALUE; null ids are stored as null and read
            // back as an empty array.
            arguments = bundleOf(ARG_POSITION to (categoryId ?: Int.MIN_VALUE), ARG_IDS to ids)
        }
    }
}
