/*
 * A bottom sheet that lists cart items and asks the user to confirm or decline, in one of three
 * modes that the presenter picks by calling a show method: a custom prompt, a stop-list prompt or
 * an ingredient agreement. newInstance packs the title, items and button texts into arguments, and
 * providePresenter unpacks them into the presenter. Each show method sets the labels, the click
 * handlers and the list, so the last call wins. Answers go either straight to the result listener
 * or back to the presenter, which can finish through setRecipesEnabled.
 */
package ru.obterel.android.view.dialog

import app.adapters.CartAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheet2
import app.base.viewBinding
import app.ui.binding.StopListDialogBinding
import app.delivery.AgreementMessage
import app.delivery.CartItem
import app.di.CheckoutInjector
import app.di.MainInjector
import app.di.SelectDeliveryInjector
import app.catalog.CartItemModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.mvp.view.RecipesView
import ru.goulash.pushkasushi.R
import ru.obterel.android.presenter.StopListPresenter

class StopListDialog : BaseBottomSheet2(), RecipesView {

    @InjectPresenter
    lateinit var presenter: StopListPresenter

    private val binding: StopListDialogBinding by viewBinding(StopListDialogBinding::bind)

    /**
     * Receives the final answer and is called with !! by the click handlers and setRecipesEnabled;
     * as a plain field it is not kept in arguments, so a recreated sheet has none until it is set
     * again.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    override fun getLayoutResId(): Int? = R.layout.fragment_stop_list

    /**
     * Created empty with the dialog, attached to the recycler in setupList, and refilled later by
     * updateList.
     */
    private val adapter =
        CartAdapter(emptyList())

    @ProvidePresenter
    fun providePresenter(): StopListPresenter {
        // Runs only when arguments exist, and then all four keys written by newInstance must be
        // present, since each read uses !!; the parcelable array is cast element by element back
        // to CartItemModel.
        arguments?.let { args ->
            val message = args.getString("ru.goulash.pushkasushi.STOP_LIST_TITLE")!!
            val catalogItems =
                args.getParcelableArray("ru.goulash.pushkasushi.STOP_LIST_ITEMS")!!.map { it as CartItemModel }
            val items = catalogItems.toList()

            val confirmationMessage = args.getString("ru.goulash.pushkasushi.CATALOG_STOP_LIST_OK")!!
            val cancelButton = args.getString("ru.goulash.pushkasushi.STOP_LIST_CANCEL")!!

            presenter.setArguments(message, items, confirmationMessage, cancelButton)
        }
        return presenter
    }

    /**
     * In custom-prompt mode the labels and title come from the presenter, and both buttons report
     * straight to the result listener without closing the sheet.
     */
    override fun showRecipes(items: List<CartItem>, title: String, okText: String, cancelText: String) {
        binding.confirm.text = okText
        binding.clearButton.text = cancelText
        binding.confirm.isVisible = true
        binding.clearButton.isVisible = true
        binding.stopListMessage.text = title
        binding.confirm.setOnClickListener(::onConfirmClick)
        binding.clearButton.setOnClickListener(::onDeclineClick)
        updateList(items)
    }

    private fun onConfirmClick(view: View) {
        resultListener!!(true)
    }

    private fun onDeclineClick(view: View) {
        resultListener!!(false)
    }

    /**
     * This is the only path here that closes the sheet itself: the listener gets the value first,
     * then dismiss runs, which also reaches the dismiss listener through onDismiss.
     */
    override fun setRecipesEnabled(enabled: Boolean) {
        resultListener!!(enabled)
        dismiss()
    }

    /**
     * In stop-list mode the items must not be empty, because the first item's stopListMessage
     * becomes the title, with the default string used when it is null; both buttons go to the
     * presenter.
     */
    override fun showRecipeItems(items: List<CartItem>) {
        binding.confirm.text = getString(R.string.stop_list_menu_button)
        binding.clearButton.text = getString(R.string.stop_list_order_button)
        binding.confirm.isVisible = true
        binding.clearButton.isVisible = true
        binding.stopListMessage.text =
            items[0].stopListMessage ?: getString(R.string.stop_list_dialog_message)
        binding.confirm.setOnClickListener(::onOkClick)
        binding.clearButton.setOnClickListener(::onCancelClick)
        updateList(items)
    }

    /**
     * The confirm handler is a lambda so that it can carry mes, whose id goes to
     * approveIngredient.
     */
    override fun showRecipeLocation(items: List<CartItem>, mes: AgreementMessage) {
        binding.confirm.setText(R.string.ingredient_agreement_confirm)
        binding.clearButton.setText(R.string.ingredient_agreement_cancel)
        binding.confirm.isVisible = true
        binding.clearButton.isVisible = true
        binding.stopListMessage.text = mes.message
        binding.confirm.setOnClickListener{
            onAgreeClick(mes, it)
        }
        binding.clearButton.setOnClickListener(::onRejectClick)
        updateList(items)
    }

    private fun onAgreeClick(
        mes: AgreementMessage,
        view: View
    ) {
        presenter.approveIngredient(mes.id)
    }

    /**
     * The three removeStopListItems calls differ only in their flags: OK sends (true, false),
     * cancel sends (false, false) and reject sends (true, true).
     */
    private fun onRejectClick(view: View) {
        presenter.removeStopListItems(true, true)
    }

    override fun showOverlay(shown: Boolean) {
        binding.loadingView.root.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Инжектор берётся из первого найденного компонента родителя
        when {
            // When several components exist, the earliest branch wins; for example, if both
            // checkout and main are found, CheckoutInjector is used.
            hasComponent(SelectDeliveryInjector::class.java) -> {
                findComponent(SelectDeliveryInjector::class.java).inject(this)
            }
            hasComponent(CheckoutInjector::class.java) -> {
                findComponent(CheckoutInjector::class.java).inject(this)
            }
            hasComponent(MainInjector::class.java) -> {
                findComponent(MainInjector::class.java).inject(this)
            }
            else -> {
                throw IllegalStateException("Unknown component StopListDialog")
            }
        }
        // Injection runs before super.onCreate; providePresenter reads the lateinit presenter
        // field, which throws if it is still unset.
        super.onCreate(savedInstanceState)
    }

    fun setResultListener(listener: (result: Boolean) -> Unit) {
        this.resultListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    /**
     * The dismiss listener runs before the base class handles the dismissal; setRecipesEnabled and
     * onStart both reach it through dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * A null or empty list hides the recycler and leaves the adapter's previous items in place.
     */
    private fun updateList(items: List<CartItem>?) {
        if (items != null && items.isNotEmpty()) {
            binding.recycler.visibility = View.VISIBLE
            adapter.updateItems(items)
        } else {
            binding.recycler.visibility = View.GONE
        }
    }

    private fun onOkClick(v: View) {
        presenter.removeStopListItems(true, false)
    }

    private fun onCancelClick(v: View) {
        presenter.removeStopListItems(false, false)
    }

    override fun onStart() {
        super.onStart()
        // A sheet started without a result listener closes at once, before any click can reach the
        // !! calls.
        if (resultListener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        // With nested scrolling off, the recycler does not dispatch nested scroll events to the
        // enclosing sheet.
        binding.recycler.isNestedScrollingEnabled = false
        binding.recycler.adapter = adapter
        // Кнопка «Назад» поглощается и не закрывает диалог
        dialog?.setOnKeyListener { _, keyCode, _ -> isBackKey(keyCode) }
    }

    /**
     * Only the back key returns true; every other key returns false and is handled normally.
     */
    private fun isBackKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    companion object Factory {
        /**
         * These keys must match the reads in providePresenter, where the Parcelable array is cast
         * back to CartItemModel.
         */
        fun newInstance(
            title: String,
            items: List<CartItemModel>,
            confirmText: String,
            cancelText: String
        ): StopListDialog {
            return StopListDialog().apply {
                arguments = Bundle().apply {
                    putString("ru.goulash.pushkasushi.STOP_LIST_TITLE", title)
                    putParcelableArray("ru.goulash.pushkasushi.STOP_LIST_ITEMS", items.toTypedArray())
                    putString("ru.goulash.pushkasushi.CATALOG_STOP_LIST_OK", confirmText)
                    putString("ru.goulash.pushkasushi.STOP_LIST_CANCEL", cancelText)
                }
            }
        }
    }

}
