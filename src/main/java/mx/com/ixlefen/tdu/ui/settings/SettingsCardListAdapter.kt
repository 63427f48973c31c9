/*
 * Shows SettingsCardRow items in a RecyclerView and uses SettingsCardListDiffCallback to work out
 * what changed when a new list is submitted. Each holder is inflated and styled with
 * CustomUIHelper colours once, when it is created. On every rebind it gets only the row item and
 * the listener, through data binding.
 */
package mx.com.ixlefen.tdu.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.ixlefen.tdu.databinding.SettingsCardCellBinding
import mx.com.ixlefen.tdu.models.SettingsCardRow
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class SettingsCardListAdapter (private val listener: SettingsCardListListener) : ListAdapter<SettingsCardRow, SettingsCardListAdapter.ViewHolder>(
    SettingsCardListDiffCallback()
) {

    interface SettingsCardListListener {
        fun performAction(item: SettingsCardRow)
    }

    /**
     * Styling is applied here rather than in bind, so it runs once per created holder instead of
     * on every scroll rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = ViewHolder.from(parent)

        //Personalizar UI
        vh.binding.settingsHeader.setBackgroundColor(CustomUIHelper.getHeaderViewColor())
        vh.binding.title.setTextColor(CustomUIHelper.getHeaderViewTextColor())

        // The same drawable instance is assigned to both buttons.
        val btnActiveBgDrawable = CustomUIHelper.getRegisterButton()
        val btnActiveTextcolor = CustomUIHelper.getRegisterButtonTextColor()

        vh.binding.btnActivate.background = btnActiveBgDrawable
        vh.binding.btnActivate.setTextColor(btnActiveTextcolor)

        vh.binding.btnAddNewCard.background = btnActiveBgDrawable
        vh.binding.btnAddNewCard.setTextColor(btnActiveTextcolor)

        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }


    /**
     * The private constructor means holders can only be built through from().
     */
    class ViewHolder private constructor(val binding: SettingsCardCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsCardRow, listener: SettingsCardListListener) {
            binding.item = item
            binding.listener = listener
            // Applies the bindings immediately so a recycled row does not briefly show its
            // previous item.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false for attachToParent lets RecyclerView add the view itself.
                val binding = SettingsCardCellBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }


}
