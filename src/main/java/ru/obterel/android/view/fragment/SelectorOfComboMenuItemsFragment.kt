package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProductAdapter
import app.base.BaseFlowFragment
import app.base.viewBinding
import app.catalog.CatalogItemModel.ComboModifierModel
import app.di.MainInjector
import app.mvp.view.ChoiceView
import app.navigation.AppNavigator
import app.provider.Provider
import app.ui.binding.ComboItemsBinding
import app.ui.swipe.ColorResolver
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter

/**
 * The items of one combo group, opened from the product card; the pick goes back to the card as an
 * activity-wide fragment result under [REQUEST_KEY] (empty when left without a pick).
 */
class SelectorOfComboMenuItemsFragment : BaseFlowFragment(), ChoiceView {

    @InjectPresenter
    lateinit var presenter: SelectorOfComboMenuItemsPresenter
    override lateinit var router: Router
    lateinit var holder: NavigatorHolder
    lateinit var palette: ColorResolver
    lateinit var appCache: AppCache
    override val navigatorHolder get() = holder

    private val binding by viewBinding(ComboItemsBinding::bind)
    private var models: List<ComboModifierModel> = emptyList()
    private var groupTitle = ""
    private val adapter by lazy { ProductAdapter(emptyList(), resources.configuration.screenWidthDp, presenter::selectOption) }

    @ProvidePresenter
    fun providePresenter() = presenter.also { it.setArguments(models, groupTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The nearest flow that holds the main component injects this screen.
        generateSequence(parentFragment) { it.parentFragment }.firstNotNullOf { (it as? Provider<*>)?.get() as? MainInjector }.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId() = R.layout.combo_items

    /** This screen sits in its parent flow's container, so it navigates as the parent does. */
    override fun createFlowNavigator(): Navigator =
        AppNavigator(requireActivity(), router, (parentFragment as BaseFlowFragment).getContainerId(), parentFragmentManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.comboItemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.comboItemsRecyclerView.adapter = adapter
        binding.toolbar.setOnCloseClickListener {
            sendResult(bundleOf())
            router.exit()
        }
    }

    override fun showOptions(comboTypes: List<ComboModifierModel>, title: String) {
        binding.toolbar.titleText = title
        adapter.updateItems(comboTypes)
    }

    override fun showOption(item: ComboModifierModel) {
        sendResult(bundleOf(ARG_MODIFIER_ID to item.id, ARG_GROUP_ID to item.groupId))
        router.exit()
    }

    /** Leaving without a pick sends an empty result, so the product card shows again unchanged. */
    override fun onBackPressed(): Boolean {
        sendResult(bundleOf())
        return false
    }

    private fun sendResult(result: Bundle) = requireActivity().supportFragmentManager.setFragmentResult(REQUEST_KEY, result)

    companion object {
        const val REQUEST_KEY = "ru.goulash.pushkasushi.SelectorOfComboMenuItemsFragment.REQUEST_KEY"
        const val ARG_MODIFIER_ID = "modifier_id"
        const val ARG_GROUP_ID = "group_id"

        /** The models are kept in the instance: the product card opens this screen anew each time. */
        fun newInstance(models: List<ComboModifierModel>, groupTitle: String) = SelectorOfComboMenuItemsFragment().apply {
            this.models = models
            this.groupTitle = groupTitle
        }
    }
}
