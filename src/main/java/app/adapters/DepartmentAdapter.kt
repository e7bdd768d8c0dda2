/*
 * Shows departments in a RecyclerView where tapping a row toggles it as the single selected entry
 * and rebinds every row. A selected row switches from a compact layout with a small side image to
 * an expanded one with a full-width 19:10 image and a call button. Selection lives in each
 * Department's isSelected flag, so the held list is also the selection state. The view holder
 * rebuilds its constraints on every bind, and its button passes the department's phone to the
 * listener set through setListener.
 */
package app.adapters

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Department
import app.ui.binding.SearchDepartmentItemBinding
import app.ui.dpToPx
import app.ui.hideGone
import app.ui.hideInvisible
import app.ui.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.goulash.pushkasushi.R

/**
 * Holds the list by reference and writes selection into its elements, so the caller's Department
 * objects change when a row is tapped.
 */
class DepartmentAdapter(private var items: List<Department>) :
    RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder>() {

    private var currentPosition: Int = 0

    private var listener: OnDepartmentSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val binding = SearchDepartmentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepartmentViewHolder(binding)
    }

    /**
     * The click handler keeps the position this row had when it was bound, and selectItem indexes
     * items with that position.
     */
    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        holder.bind(items[position], listener)

        holder.itemView.setOnClickListener {
            selectItem(position, it)

        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids are Department.id widened to Long; RecyclerView uses them only when stable ids are
     * switched on.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    /**
     * The listener reaches a row only through bind, so a row already on screen keeps the previous
     * listener until it is rebound.
     */
    fun setListener(listener: OnDepartmentSelectedListener?) {
        this.listener = listener
    }


    /**
     * Replaces the list wholesale and redraws every row, since no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Department>) {
        this.items = items
        notifyDataSetChanged()
    }


    /**
     * Toggles the tapped row while keeping at most one row selected: with rows A (selected) and B,
     * tapping A leaves none selected, and tapping B leaves only B selected. Every row is rebound
     * because the previously selected row also has to collapse.
     */
    private fun selectItem(position: Int, view: View) {
        val deselect = items[position].isSelected == true
        items.forEach { it.isSelected = false }


        items[position].isSelected = !deselect
        notifyItemRangeChanged(0, items.size)

    }

    /**
     * Records the last position asked about and returns the default view type, so all rows share
     * one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        currentPosition = position
        return super.getItemViewType(position)
    }

    class DepartmentViewHolder(private val binding: SearchDepartmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var model: Department? = null

        fun bind(model: Department, listener: OnDepartmentSelectedListener?) {
            this.model = model

            // Animates the size changes caused by the constraint swaps below; the item root must
            // carry a LayoutTransition, or this call throws.
            val transition = binding.root.layoutTransition
            transition.enableTransitionType(LayoutTransition.CHANGING)

            // Only an isSelected of exactly false gives the compact layout; any other value gives
            // the expanded one.
            if (model.isSelected == false) {
                binding.separator.show()

                binding.separator.layoutParams = (binding.separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // One dp in pixels, truncated: at density 2.75 this is 2 px.
                    height = (1 * Resources.getSystem().displayMetrics.density).toInt()
                }

                binding.listItemDepartmentImage.setBackgroundResource(R.color.mono_100)
                binding.button.hideGone()

                // Compact: the image is fixed at 90 by 80 dp, pinned to the start and centred
                // vertically, and its end constraint is cleared so it does not stretch.
                binding.imageCard.layoutParams = (binding.imageCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = (90 * Resources.getSystem().displayMetrics.density).toInt()
                    height = (80 * Resources.getSystem().displayMetrics.density).toInt()
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    dimensionRatio = null
                    topMargin = 0
                }
                // The text block sits to the right of the image and extends to the parent's end.
                binding.listItemDepartmentRootLayout.layoutParams =
                    (binding.listItemDepartmentRootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = binding.imageCard.id
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = dpToPx(8)
                        topMargin = 0
                        bottomMargin = 0
                    }
            } else {
                binding.separator.hideInvisible()

                binding.separator.layoutParams = (binding.separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = 0
                }

                // The call button is shown only when the department has a non-blank phone.
                binding.button.isVisible = !model.timeRange.phone.isNullOrBlank()
                binding.listItemDepartmentImage.setBackgroundResource(R.color.mono_200_50)

                // Expanded: a width and height of 0 let the constraints size the card, and
                // "H,19:10" derives the height from the full parent width, so a card 380 px wide
                // is 200 px high.
                binding.imageCard.layoutParams = (binding.imageCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = 0
                    height = 0
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "H,19:10"
                    topMargin = dpToPx(16)
                }
                // The text block moves below the image and spans the full width with larger
                // margins.
                binding.listItemDepartmentRootLayout.layoutParams =
                    (binding.listItemDepartmentRootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = binding.imageCard.id
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = dpToPx(16)
                        topMargin = dpToPx(24)
                        bottomMargin = dpToPx(24)
                    }

            }

            showChips(model)

            // A blank address hides the view entirely rather than leaving an empty line.
            if (model.address.isBlank()) {
                binding.listItemDepartmentAddress.hideGone()
            } else {
                binding.listItemDepartmentAddress.text = model.address
                binding.listItemDepartmentAddress.show()
            }
            if (model.workTimes.isNotEmpty()) {
                binding.listItemDepartmentTimes.text =
                    formatWorkTime(binding.root.context, model.workTimes)
                binding.listItemDepartmentTimes.show()
            } else {
                binding.listItemDepartmentTimes.hideGone()
            }
            binding.button.setOnClickListener {
                onButtonClick(listener, model, it)

            }
            // Without a phone the button can't be pressed, so onSelected is reached only
            // through a non-blank phone.
            if (!model.timeRange.phone.isNullOrBlank()) {
                binding.button.isEnabled = true
                binding.button.isClickable = true
            } else {
                binding.button.isEnabled = false
                binding.button.isClickable = false
            }
            // With no image URL, the placeholder is loaded directly; override asks Glide to decode
            // at 1900 by 1000 px, the same 19:10 shape as the expanded card.
            if (model.imageUrl.isEmpty()) {
                Glide.with(binding.listItemImage.context)
                    .load(R.drawable.placeholder_rectangle)
                    .override(1900, 1000)
                    .into(binding.listItemImage)
            } else {
                // DiskCacheStrategy.DATA keeps the downloaded source on disk, and the placeholder
                // also stands in while loading and after a failed load.
                Glide.with(binding.listItemImage.context)
                    .load(model.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.placeholder_rectangle)
                    .error(R.drawable.placeholder_rectangle)
                    .override(1900, 1000)
                    .into(binding.listItemImage)
            }
        }

        /**
         * Passes the phone, which may be null, to the listener; nothing happens when no listener
         * is set.
         */
        private fun onButtonClick(
            listener: OnDepartmentSelectedListener?, model: Department, view: View
        ) {
            listener?.onSelected(model.timeRange.phone)
        }

        /**
         * Builds a label from the mini and full-day flags, with a space between the two only when
         * both are present.
         */
        private fun showChips(model: Department) {
            var text = ""

            if (model.isMini) {
                text += binding.root.context.getString(R.string.search_department_chip_mini)
            }

            if (model.isFullDay) {
                if (text.isNotEmpty()) text += ' '
                text += binding.root.context.getString(R.string.search_department_chip_fullday)
            }

        }

        /**
         * Joins the entries with line breaks, none after the last, and fills the result into the
         * work-time string resource, so ["10-22", "11-20"] becomes "10-22\n11-20".
         */
        private fun formatWorkTime(context: Context, workTimes: List<String>): String {
            var workTimesText = ""
            for (x in workTimes.indices) {
                workTimesText += workTimes[x]
                if (x != workTimes.lastIndex) {
                    workTimesText += "\n"
                }
            }
            return context.getString(R.string.departments_worktime, workTimesText)
        }
    }

    /**
     * Receives the phone of the department whose button was pressed.
     */
    interface OnDepartmentSelectedListener {
        fun onSelected(phone: String?)
    }
}
