/*
 * Hosts the departments screen as a flow fragment that acts as the presenter's view and swaps a
 * child screen inside its own container. It builds its DI component and injects itself before the
 * base onCreate runs, so the router, navigator holder and colour resolver are set when the base
 * flow class starts. The presenter decides what is shown: showDepartments replaces the child with
 * a map or list screen built from the same department list. The radio group reports the chosen
 * mode back to the presenter. The toolbar click first tries to close an open map detail before
 * leaving the flow.
 */
package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.ui.binding.DepartmentsBinding
import app.di.DepartmentsComponent
import app.di.DepartmentsInjector
import insets.addWindowInsetsListener
import javax.inject.Inject
import app.catalog.Department
import app.di.modules.FragmentModule
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.mvp.view.DepartmentsView
import app.navigation.Screens
import app.provider.Provider
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import app.ui.swipe.ColorResolver

class DepartmentsInfoFlowFragment : BaseFlowFragment(), DepartmentsView, Provider<DepartmentsInjector> {

    private val binding: DepartmentsBinding
            by viewBinding(DepartmentsBinding::bind)

    @Inject override lateinit var router: Router

    @Inject lateinit var holder: NavigatorHolder
    /**
     * Gives the base flow class the injected holder; reading it before onCreate has injected this
     * fragment throws, because the lateinit field is still unset.
     */
    override val navigatorHolder get() = holder

    @Inject lateinit var palette: ColorResolver

    @InjectPresenter lateinit var presenter: DepartmentsInfoPresenter

    /**
     * Stays null until onCreate calls initComponent; both onCreate and get() force-unwrap it, so
     * any get() from a child before that point throws.
     */
    private var component: DepartmentsInjector? = null

    override fun showLoading(show: Boolean) {
        binding.componentConnectionError.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showOverlay(show: Boolean) {
        binding.loadingView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showDepartments(type: ViewMode, departments: List<Department>) {
        // Both branches receive the same list, so switching mode shows the same departments as a
        // map or as a list.
        val targetFragment = when(type) {
                ViewMode.MAP -> Screens.departmentsScreen(departments)
                ViewMode.LIST -> Screens.departmentsListScreen(departments)
            }
        // replaceScreen swaps the current child instead of pushing it, so toggling modes many
        // times does not pile up back-stack entries.
        router.replaceScreen(targetFragment)
    }

    @ProvidePresenter
    fun providePresenter(): DepartmentsInfoPresenter = presenter

    override fun getLayoutId(): Int = R.layout.fragment_departments

    override fun getContainerId(): Int = R.id.departments_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component has to exist and inject this fragment before super.onCreate, because the
        // base class may already use the injected router and navigator holder there.
        initComponent()
        component!!.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onFlowReady() {
        super.onFlowReady()
        // The title is padded by the status-bar height and the container by the navigation-bar
        // height, so neither draws under the system bars.
        binding.title.addWindowInsetsListener { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }
        binding.departmentsContainer.addWindowInsetsListener { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.titleText = getString(R.string.toolbar_title_departments)
        binding.title.setOnClickListener(::handleToolbarClick)

        // View types group colors and listener
        binding.viewTypesGroup.apply {
            // The checked-button tint and the second colour below come from the runtime palette by
            // key name; only the first colour is a fixed resource.
            setCheckedBackgroundTintColor(palette.getColorByName(
                ColorResolver.ColorKey.CONTROL_COLOR_SECONDARY.value
            ))

            setColors(
                ContextCompat.getColor(requireContext(), R.color.mono_600),
                palette.getColorByName(ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value)
            )
            // Checked-id changes are routed through handleViewModeChanged, which maps the button's
            // tag to a ViewMode.
            setOnCheckedChangeListener { group, checkedId ->
                handleViewModeChanged(group, checkedId)
            }
        }

        binding.componentConnectionError.refresh.setOnClickListener(::handleBottomButtonClick)
    }

    /**
     * Child screens use this to reach the flow's DI component; it only works after onCreate has
     * built it.
     */
    override fun get(): DepartmentsInjector = component!!

    private fun initComponent() {
        component = DepartmentsComponent.builder()
            .setActivityComponent(activityComponent)
            .setApplicationComponent(appComponent)
            .setFlowNavigationModule(FragmentModule(this))
            .build()
    }

    private fun handleToolbarClick(view: View) {
        val currentFragment = childManager.findFragmentById(getContainerId())
        // This only applies when the presenter is in MAP mode and the container really holds the
        // map fragment. Example: details are open, so the first tap closes them and stays here.
        // The next tap finds nothing to close and exits.
        if (presenter.currentViewMode() == ViewMode.MAP &&
            currentFragment is DepartmentsMapFragment) {

            if (currentFragment.canCloseDetails()) {
                currentFragment.closeDetails()
                return
            }
        }
        router.exit()
    }

    private fun handleViewModeChanged(group: RadioGroup?, checkedId: Int) {
        // If no view matches checkedId (for example -1 after a cleared check), the let block is
        // skipped and the mode stays unchanged.
        val selectedButton = group?.findViewById<View>(checkedId)

        selectedButton?.let {
            // Only a tag equal to "MAP" selects MAP; any other tag, or no tag, selects LIST.
            presenter.changeViewMode(
                if (it.tag == "MAP") ViewMode.MAP else ViewMode.LIST
            )
            group?.invalidate()
        }
    }

    private fun handleBottomButtonClick(view: View) {
        onRetry()
    }

    /**
     * This is public and also runs from the error layout's refresh button; the presenter carries
     * out the reload.
     */
    fun onRetry() {
        presenter.retry()
    }

    enum class ViewMode {
        MAP, LIST
    }
}
