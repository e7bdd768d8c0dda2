/*
 * Shows one button per login method, with its title and icon chosen from the messenger type,
 * styled as selected or unselected. A tap styles the button as selected at once and hands the
 * model to the callback. deselect sends an unselect payload so only that row's colours reset,
 * without a full rebind. A full bind restyles each row from the model's selected flag.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.LoginTypeModel
import app.ui.binding.LoginTypeItemBinding
import content.MessengerType
import ru.goulash.pushkasushi.R

class LoginTypeAdapter(
    private val selectLoginType: (LoginTypeModel) -> Unit
) : ListAdapter<LoginTypeModel, LoginTypeAdapter.LoginTypeViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LoginTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * When payloads are present, only the first one is checked, and an unrecognised payload leaves
     * the row as it is. Without payloads, the base call falls through to the full bind above.
     */
    override fun onBindViewHolder(holder: LoginTypeViewHolder, position: Int, payloads: List<Any>) {
        when {
            payloads.isNotEmpty() -> {
                when (payloads.first()) {
                    "LoginAdapterPayload_unselect" -> holder.updateStyle(false)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginTypeViewHolder {
        val binding = LoginTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginTypeViewHolder(binding, selectLoginType)
    }

    class LoginTypeViewHolder(
        private val binding: LoginTypeItemBinding,
        private val selectLoginType: (LoginTypeModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loginType: LoginTypeModel) {
            with(binding.buttonLoginType) {
                text = binding.root.context.getString(getTitleRes(loginType))
                icon = ContextCompat.getDrawable(binding.root.context, getIconRes(loginType))
                updateStyle(loginType.selected)
                // The style changes before the callback runs, so the button already looks selected
                // before any list update arrives.
                setOnClickListener {
                    applySelectedStyle()
                    selectLoginType(loginType)
                }
            }
        }

        /**
         * WhatsApp and WhatsAppSms share one icon and one title; any other type maps to 0.
         */
        private fun getIconRes(loginType: LoginTypeModel) = when (loginType.type) {
            MessengerType.SMS -> R.drawable.ic_sms_l
            MessengerType.Call -> R.drawable.ic_call_l
            MessengerType.WhatsApp, MessengerType.WhatsAppSms -> R.drawable.ic_whatsapp_l
            MessengerType.Telegram -> R.drawable.ic_telegram_l
            else -> 0
        }

        private fun getTitleRes(loginType: LoginTypeModel) = when (loginType.type) {
            MessengerType.SMS -> R.string.login_sms
            MessengerType.Call -> R.string.login_call
            MessengerType.WhatsApp, MessengerType.WhatsAppSms -> R.string.login_whatsapp
            MessengerType.Telegram -> R.string.login_telegram
            else -> 0
        }

        /**
         * Selected style uses the main colour for both icon and text over the secondary main
         * colour; unselected style uses mono_900 over mono_200.
         */
        private fun applySelectedStyle() {
            binding.buttonLoginType.run {
                val iconTint = ContextCompat.getColorStateList(context, R.color.main_color)
                val backgroundTints = ContextCompat.getColorStateList(context, R.color.main_color_secondary)
                this.iconTint = iconTint
                setTextColor(iconTint)
                backgroundTintList = backgroundTints
            }
        }

        private fun applyUnselectedStyle() {
            binding.buttonLoginType.run {
                val textColors = ContextCompat.getColorStateList(context, R.color.mono_900)
                val backgroundTints = ContextCompat.getColorStateList(context, R.color.mono_200)
                setTextColor(textColors)
                iconTint = textColors
                backgroundTintList = backgroundTints
            }
        }

        fun updateStyle(selected: Boolean) {
            if (selected) applySelectedStyle() else applyUnselectedStyle()
        }
    }

    fun deselect(loginType: LoginTypeModel?) {
        // Redraws only the row equal to loginType through the payload path, so the holder and its
        // click listener stay in place.
        notifyItemChanged(currentList.indexOf(loginType), "LoginAdapterPayload_unselect")
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoginTypeModel>() {
            override fun areContentsTheSame(oldItem: LoginTypeModel, newItem: LoginTypeModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: LoginTypeModel,
                newItem: LoginTypeModel
            ): Boolean {
                // Rows are matched by id and contents by full equality, so a change in selected
                // alone rebinds the row.
                return oldItem.id == newItem.id
            }
        }
    }
}
