package mx.com.ixlefen.tdu.ui.settings

import androidx.recyclerview.widget.DiffUtil
import mx.com.ixlefen.tdu.models.SettingsCardRow

/**
 * The header and the new-card rows both have cardId 0, so their flags are part of the identity.
 */
class SettingsCardListDiffCallback : DiffUtil.ItemCallback<SettingsCardRow>() {

    override fun areItemsTheSame(oldItem: SettingsCardRow, newItem: SettingsCardRow): Boolean {
        return oldItem.cardId == newItem.cardId &&
                oldItem.isHeader == newItem.isHeader &&
                oldItem.isNew == newItem.isNew
    }

    override fun areContentsTheSame(oldItem: SettingsCardRow, newItem: SettingsCardRow): Boolean {
        return oldItem == newItem
    }
}
