/*
 * A full-screen menu search: every text change goes to the presenter's search. The presenter
 * answers with results, the empty state, recent requests, counter updates and a request to open a
 * product card. Recent requests appear in a second list, whose rows either remove an entry or put
 * its text back into the input, which searches again.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CardItem
import app.adapters.CatalogAdapter
import app.adapters.StringItemAdapter
import app.base.FullScreenDialogFragment
import app.base.viewBinding
import app.catalog.CatalogItemModel
import app.di.MainInjector
import app.mvp.view.SearchView2
import app.ui.binding.SearchBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.goulash.pushkasushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.SearchPresenter

/**
 * Searches the menu as the user types. The recent requests show as tags that search again or can
 * be removed; nothing found offers the "not found" suggestion.
 */
class SearchDishDialog : FullScreenDialogFragment(), SearchView2 {

    @InjectPresenter
    lateinit var presenter: SearchPresenter

    lateinit var appCache: AppCache

    private val binding by viewBinding(SearchBinding::bind)
    /**
     * Lazy because appCache is injected in onCreate, and a plain initializer would read it at
     * construction.
     */
    private val resultsAdapter by lazy { CatalogAdapter(::onCardEvent, appCache.screenWidth) }
    /**
     * The second callback only sets the input text; the text watcher then runs the search.
     */
    private val historyAdapter = StringItemAdapter({ presenter.removeHistoryItem(it) }, { binding.searchInput.setText(it) })

    override fun getLayoutResId(): Int? = R.layout.search

    @ProvidePresenter
    fun providePresenter(): SearchPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        findComponent(MainInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            searchRv.layoutManager = LinearLayoutManager(requireContext())
            searchRv.adapter = resultsAdapter
            historyRv.layoutManager = LinearLayoutManager(requireContext())
            historyRv.adapter = historyAdapter
            // A null Editable becomes an empty query.
            searchInput.doAfterTextChanged { presenter.search(it?.toString().orEmpty()) }
            // Clearing the text also fires the watcher, so the presenter gets an empty query.
            removeText.setOnClickListener { searchInput.text = null }
            empty.setText(R.string.search_empty_suggest)
            empty.setOnClickListener { SearchFeedbackDialog.newInstance().show(childFragmentManager, SearchFeedbackDialog::class.java.simpleName) }
        }
    }

    /** Products with modifiers, and taps on a row, open the product card; the rest count here. */
    private fun onCardEvent(item: CardItem) = presenter.onCardEvent(item, javaClass.canonicalName!!)

    override fun showResults(results: List<CatalogItemModel>, expand: Boolean) = with(binding) {
        empty.isVisible = false
        // The list hides when there are no results, but the empty suggestion stays hidden;
        // showEmptyResults is what shows it.
        searchRv.isVisible = results.isNotEmpty()
        recommendedTitle.isVisible = false
        resultsAdapter.submitList(results)
    }

    override fun showEmptyResults() = with(binding) {
        resultsAdapter.submitList(emptyList())
        empty.isVisible = true
    }

    override fun showTags(recent: List<String>) = with(binding) {
        searchHistoryTitle.isVisible = recent.isNotEmpty()
        historyAdapter.submitList(recent)
    }

    /** The product's counter changed: only its row is redrawn. */
    override fun showPageNumber(ids: Int) {
        // The argument is a product id, and a product not in the current results changes nothing.
        val index = resultsAdapter.currentList.indexOfFirst { it.id == ids }
        // The payload reaches the adapter's partial bind, so it can update the count without a
        // full rebind.
        if (index >= 0) resultsAdapter.notifyItemChanged(index, "ITEM_COUNT")
    }

    override fun showResultCount(count: Int) {
        // The argument is a product id looked up among the shown results; an id not among them
        // opens nothing.
        val product = resultsAdapter.currentList.firstOrNull { it.id == count } ?: return
        // The card opens as a child of this dialog and receives the product's category id along
        // with its id.
        CartItemDialog.newInstance(product.id, product.categoryId).show(childFragmentManager, CartItemDialog::class.java.simpleName)
    }

    override fun showOverlay(isShown: Boolean) {
        binding.shimmer.root.isVisible = isShown
    }

    companion object {
        fun newInstance(): SearchDishDialog = SearchDishDialog()
    }
}
