/*
 * Shows a list of BranchCell rows in a RecyclerView, inflating each row from BranchcellItemBinding
 * and filling it through data binding. ListAdapter uses BranchesListDiffCallback to work out row
 * changes when a new list is submitted. Each bound row gets its item, the single listener given to
 * the adapter, and a how-to-get URI from CustomUIHelper.
 */
package mx.com.ixlefen.tdu.ui.detailbranch

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.BranchcellItemBinding
import mx.com.ixlefen.tdu.listeners.BranchDetailListener
import mx.com.ixlefen.tdu.models.BranchCell
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class DetailBranchListAdapter(private val listener: BranchDetailListener) :
    ListAdapter<BranchCell, DetailBranchListAdapter.ViewHolder>(
        BranchesListDiffCallback()
    ) {
    private val TAG = javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder.from(parent)
        // Assigning the flag replaces any paint flags the layout set instead of adding to them. It
        // is done once at creation because holders are reused and the flag is the same for every
        // item.
        viewHolder.binding.branchPhone.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    class ViewHolder private constructor(val binding: BranchcellItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BranchCell, listener: BranchDetailListener) {
            binding.item = item
            binding.listener = listener
            binding.howToGet = CustomUIHelper.getBtnHowToGetUri()
            // Applies the bindings now, so a recycled row shows its new item at once rather than
            // on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * The row is inflated with attachToRoot false because RecyclerView attaches the row
             * view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = BranchcellItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
