/*
 * Diffs settings rows by position: a row is the same item when section and index match, and it is
 * redrawn when == reports any other difference.
 */
package mx.com.ixlefen.tdu.ui.settings

import androidx.recyclerview.widget.DiffUtil
import mx.com.ixlefen.tdu.models.SettingsRow

class SettingsListDiffCallback : DiffUtil.ItemCallback<SettingsRow>() {

    override fun areItemsTheSame(oldItem: SettingsRow, newItem: SettingsRow): Boolean {
        return oldItem.section == newItem.section && oldItem.index == newItem.index
    }

    override fun areContentsTheSame(oldItem: SettingsRow, newItem: SettingsRow): Boolean {
        return oldItem == newItem
    }
}
