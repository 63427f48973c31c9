/*
 * Shows a list of State items in a RecyclerView and diffs each submitted list with
 * StateListDiffCallback. Each row binds its State, a checked flag and the StatesListListener
 * passed in by the owner. The checkbox drawable is set once, when the holder is created.
 */
package mx.com.ixlefen.tdu.ui.states

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.StatecellItemBinding
import mx.com.ixlefen.tdu.models.State
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class StatesListAdapter(private val listener: StatesListListener): ListAdapter<State, StatesListAdapter.ViewHolder>(StateListDiffCallback()) {

    interface StatesListListener {
        fun selectState(item: State)
    }

    class ViewHolder private constructor(val binding: StatecellItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: State, listener: StatesListListener) {
            binding.item = item
            // The flag is worked out again on every bind from the stored id. For example, with
            // idStateSelected 5, only rows whose item id is 5 show as checked.
            binding.isChecked = UserPreferences.idStateSelected == item.id
            binding.listener = listener
            // Applies the pending binding changes now, so the row holds its final values before
            // RecyclerView measures it.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates with attachToParent false because RecyclerView attaches the row view
             * itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = StatecellItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(parent)
        // The checkbox drawable is set once per holder here, so recycled holders keep it without
        // rebinding. Without both images the checkbox keeps its own.
        CustomUIHelper.getStateCheckboxSelector()?.let { holder.binding.selectState.buttonDrawable = it }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        holder.bind(getItem(position), listener)
    }

}
