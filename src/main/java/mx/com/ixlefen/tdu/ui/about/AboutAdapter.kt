/*
 * Shows a list of strings in a RecyclerView. ListAdapter diffs each submitted list with
 * AboutDiffCallback. Each row is inflated through ViewHolder.from and receives its position, text
 * and the shared listener as data-binding variables.
 */
package mx.com.ixlefen.tdu.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mx.com.ixlefen.tdu.databinding.AboutCellBinding

class AboutAdapter(private val listener: AboutListListener) :
        ListAdapter<String, AboutAdapter.ViewHolder>(AboutDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, getItem(position), listener)
    }

    interface AboutListListener {
        fun callToAction(index: Int)
    }

    /**
     * The private constructor forces creation through from().
     */
    class ViewHolder private constructor(val binding: AboutCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: String, listener: AboutListListener) {
            binding.let {
                it.index = position
                it.item = item
                it.listener = listener
                // Applies the bindings now, so a recycled row does not show the previous item's
                // text for a frame.
                it.executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding = AboutCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
