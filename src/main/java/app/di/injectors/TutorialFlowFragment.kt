/*
 * Runs an onboarding carousel in which a ViewPager and a timed stories progress bar drive each
 * other. Page changes select the matching progress segment, timer expiry advances the pager, and
 * completion replaces the current screen through appRouter. Taps near the pager's side edges step
 * between pages, while pressing or dragging pauses the timer. The Next button becomes the finish
 * button on the last page, and Skip ends at once. Dependencies are injected in onCreate, and user
 * data in the cache is cleared each time the view is created.
 */
package app.di.injectors

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.adapters.OnboardingPagerAdapter
import app.base.BaseFragment
import app.base.viewBinding
import app.di.LaunchInjector
import app.navigation.Screens
import java.util.Date
import javax.inject.Inject
import dev.chrisbanes.insetter.applyInsetter
import ru.goulash.pushkasushi.R
import app.ui.binding.StoriesBinding2
import ru.obterel.android.view.component.stories.StoriesProgressView
import com.github.terrakok.cicerone.Router
class TutorialFlowFragment : BaseFragment() {

    private val binding by viewBinding(StoriesBinding2::bind)

    private var pagerAdapter: OnboardingPagerAdapter? = null

    @Inject
    lateinit var tutorialRouter: Router
    @Inject
    lateinit var appRouter: Router

    override val layoutId: Int? = R.layout.fragment_tutorial_flow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the routers are already set when the base
        // class's onCreate runs.
        getComponent(LaunchInjector::class.java).inject(this)
        setKeepState(false)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache.clearUserData()
        setupInsets()

        pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Three segments of 10 s each; this count is set separately from the adapter's page count,
        // which the navigation checks read.
        binding.storiesProgress.setStoriesCount(3)
        binding.storiesProgress.setStoryDuration(10000L)
        binding.storiesProgress.startStories()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Uses currentItem, not the scroll position, so the label follows the selected
                // page; with 3 pages, index 2 gets the finish text. A null adapter makes the
                // comparison false, which keeps the next text.
                val index = binding.viewPager.currentItem
                if (index == pagerAdapter?.count?.minus(1)) {
                    binding.nextButton.text = getString(R.string.onboarding_button_text)
                } else {
                    binding.nextButton.text = getString(R.string.next2)
                }
            }

            override fun onPageSelected(position: Int) {
                binding.storiesProgress.selectStory(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.nextButton.setOnClickListener { v -> onNextClicked(v) }

        binding.storiesProgress.setStoriesListener(object : StoriesProgressView.StoriesListener {
            // Called when a segment's timer runs out; the page change then reaches onPageSelected,
            // which selects the matching segment.
            override fun onNext() {
                val index = binding.viewPager.currentItem
                binding.viewPager.setCurrentItem(index + 1, true)
            }

            override fun onPrev() {
                val index = binding.viewPager.currentItem
                binding.viewPager.currentItem = index-1
            }

            override fun onComplete() {
                finishOnboarding()
            }
        })


        binding.viewPager.setOnTouchListener(object :View.OnTouchListener {

            private var downX = 0f
            private var downY = 0f
            private var downTime: Long? = null
            // Tolerance in pixels within which a touch still counts as a tap.
            private val slop = 50

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A press pauses the timer; the release resumes it unless it changes the
                        // page or finishes onboarding.
                        downTime = Date().time
                        downX = event.x
                        downY = event.y
                        binding.storiesProgress.pause()
                    }
                    MotionEvent.ACTION_UP -> {
                        // A short tap without movement: the right fifth of the screen goes forward, the left fifth back
                        val sameX = ((downX + slop) > event.x) && ((downX - slop) < event.x)
                        val sameY = ((downY + slop) > event.y) && ((downY - slop) < event.y)
                        // A tap must stay within 50 px on both axes and last under 1000 ms; a null
                        // downTime counts from 0 and so never qualifies.
                        if (sameX && sameY && (Date().time - (downTime ?: 0L)) < 1000) {
                            val width = resources.displayMetrics.widthPixels
                            // Example: a width of 1080 gives 1080 / 5 * 4 = 864 and 1080 / 5 = 216
                            // with integer division, so a tap at x above 864 goes forward and
                            // below 216 goes back.
                            if (downX > width / 5 * 4) {
                                val index = binding.viewPager.currentItem + 1
                                // Stepping past the last page finishes onboarding instead of
                                // paging.
                                if (index == pagerAdapter?.count ?: 0) {
                                    finishOnboarding()
                                    return false
                                } else {
                                    binding.viewPager.setCurrentItem(index, true)
                                }
                            } else if (downX < width / 5) {
                                val index = binding.viewPager.currentItem - 1
                                // On the first page there is nothing to go back to, so the paused
                                // timer is just resumed.
                                if (binding.viewPager.currentItem == 0) {
                                    binding.storiesProgress.resume()
                                } else {
                                    binding.viewPager.setCurrentItem(index, true)
                                }
                            }
                        } else {
                            binding.storiesProgress.resume()
                        }
                        // Returning false leaves the event unconsumed, so the ViewPager still gets
                        // it and swipes keep working.
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging keeps the timer paused while the user swipes.
                        binding.storiesProgress.pause()
                    }
                }
                return false
            }
        })

        binding.skipButton.setOnClickListener { v -> onSkipClicked(v) }
    }

    private fun setupInsets() {
        // Skip is padded below the status bar, and the root is padded above the navigation bar.
        binding.skipButton.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        binding.root.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    private fun onNextClicked(view: View?) {
        val index = binding.viewPager.currentItem
        // The adapter is assigned in onViewCreated before this click listener is attached, so it
        // is set when a click arrives.
        if (index < pagerAdapter!!.count - 1) {
            binding.viewPager.currentItem =  binding.viewPager.currentItem + 1
        } else {
            finishOnboarding()
        }
    }

    private fun onSkipClicked(view: View) {
        finishOnboarding()
    }

    private fun finishOnboarding() {
        // The single exit for Skip, Next on the last page, a forward tap on the last page and
        // timer completion; the screen is replaced rather than stacked.
        appRouter.replaceScreen(Screens.screenWithFlags("delivery", false, true))
    }
}
