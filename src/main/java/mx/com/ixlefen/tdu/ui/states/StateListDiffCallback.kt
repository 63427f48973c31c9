/*
 * Diffs states: equal ids mean the same row, and the row rebinds when the name differs, since
 * State is a data class.
 */
package mx.com.ixlefen.tdu.ui.states

import androidx.recyclerview.widget.DiffUtil
import mx.com.ixlefen.tdu.models.State

class StateListDiffCallback : DiffUtil.ItemCallback<State>() {

    override fun areItemsTheSame(oldItem: State, newItem: State): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: State, newItem: State): Boolean {
        return oldItem == newItem
    }
}
