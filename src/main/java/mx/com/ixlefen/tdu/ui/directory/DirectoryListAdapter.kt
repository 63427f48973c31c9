/*
 * Lists BenefitDetailCell entries as fixed-size cells, with BenefitsListDiffCallback working out
 * the row changes when a new list is submitted. Every holder is sized once, at creation, from the
 * display width and density kept in UserPreferences. Binding passes the item, the shared listener
 * and the row position to the data-bound layout, which handles the clicks. The imgFav switcher
 * also gets its child-view factory at creation time.
 */
package mx.com.ixlefen.tdu.ui.directory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.DirectoryCellItemBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.benefits.BenefitsListDiffCallback

class DirectoryListAdapter(
    private val listener: BenefitsListListener
) : ListAdapter<BenefitDetailCell, DirectoryListAdapter.ViewHolder> (BenefitsListDiffCallback()) {
    private val TAG: String = DirectoryListAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(parent)
        val itemWidth = UserPreferences.displayWidth
        // Slightly shorter cells on low-density displays
        val cellHeightRatio = if ( UserPreferences.displayDensity < 2.0)
            0.95 else 1.0
        val itemHeight =  (itemWidth * 0.45 *  cellHeightRatio).toInt()
        val params = RelativeLayout.LayoutParams(itemWidth, itemHeight)
        // The root and benefitContainer both receive this width-by-height object.
        holder.binding.root.layoutParams = params
        holder.binding.benefitContainer.layoutParams = params

        // The factory creates the child views the switcher swaps between, and each child fits its
        // image inside with FIT_CENTER.
        holder.binding.imgFav.setFactory{
            val imageView = ImageView(holder.binding.root.getContext())
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            imageView
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The position is captured at bind time and reaches the listener through the layout.
        holder.bind(item, listener, position)
    }

    class ViewHolder private constructor(val binding: DirectoryCellItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenefitDetailCell, listener: BenefitsListListener, position: Int) {
            binding.detail = item
            binding.listener = listener
            binding.position = position
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DirectoryCellItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
