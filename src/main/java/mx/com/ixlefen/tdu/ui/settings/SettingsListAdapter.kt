/*
 * Renders SettingsRow items as data-bound SettingsCellBinding cells and diffs list updates with
 * SettingsListDiffCallback. Each bound cell gets its row and the listener through data binding, so
 * a tap on a row reaches callToAction.
 */
package mx.com.ixlefen.tdu.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.SettingsCellBinding
import mx.com.ixlefen.tdu.models.SettingsRow
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class SettingsListAdapter(private val listener: SettingsListListener) :
        ListAdapter<SettingsRow, SettingsListAdapter.ViewHolder>(SettingsListDiffCallback()) {

    interface SettingsListListener { fun callToAction(item: SettingsRow) }

    /**
     * Header colours are read once when a holder is created, not on each bind, so recycled holders
     * keep the colours they were built with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(parent)
        holder.binding.settingsHeader.setBackgroundColor(CustomUIHelper.getHeaderViewColor())
        holder.binding.title.setTextColor(CustomUIHelper.getHeaderViewTextColor())
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    class ViewHolder private constructor(val binding: SettingsCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsRow, listener: SettingsListListener) {
            binding.apply {
                this.item = item
                this.listener = listener
                // Applies the bindings now, so a recycled cell shows its new row before layout and
                // not a frame later.
                executePendingBindings()
            }
        }

        companion object {
            /**
             * With the constructor private, this is the only way to make a holder; attachToRoot is
             * false because RecyclerView attaches the view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(SettingsCellBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
