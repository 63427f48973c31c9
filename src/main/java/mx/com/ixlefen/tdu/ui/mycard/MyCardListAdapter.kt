/*
 * Shows BenefitDetailCell items in a RecyclerView, with BenefitsListDiffCallback comparing
 * submitted lists. onCreateViewHolder inflates a row through ViewHolder.from, sizes it from the
 * display width and density in UserPreferences, and sets up the favorite icon switcher.
 * onBindViewHolder then hands the item, listener and position to the row's data binding.
 */
package mx.com.ixlefen.tdu.ui.mycard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.MycardCellItemBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.benefits.BenefitsListDiffCallback

/**
 * List adapter for [BenefitDetailCell] items.
 */
class MyCardListAdapter(private val listener: BenefitsListListener): ListAdapter<BenefitDetailCell,
        MyCardListAdapter.ViewHolder>(BenefitsListDiffCallback()) {

    private val TAG = this::class.java.simpleName

    class ViewHolder private constructor(val binding: MycardCellItemBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenefitDetailCell, listener: BenefitsListListener, position: Int) {
            binding.detail = item
            binding.listener = listener
            // This is the position at bind time, and it is not updated unless the row is bound
            // again.
            binding.position = position
            // Applies the bound values at once, so the row shows the new item before it is drawn
            // rather than on a later frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val inflater = LayoutInflater.from(parent.context)
                val binding = MycardCellItemBinding.inflate(inflater, parent,false)

                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(parent)
        val deviceWidth = UserPreferences.displayWidth
        // For example, a width of 1080 gives 486.0.
        val cellHeight = (deviceWidth * 0.45)
        // At a density of 1.5 the factor is 0.95, so 486.0 becomes 461 after toInt truncates. At a
        // density of 2 or more the row stays 486 high.
        val factor = if(UserPreferences.displayDensity < 2) 0.95 else 1.0
        val layoutParams = RelativeLayout.LayoutParams(deviceWidth, (cellHeight* factor).toInt())
        holder.binding.root.layoutParams = layoutParams

        // The root and the container share this one LayoutParams instance, so both get the same
        // width and height.
        holder.binding.benefitContainer.layoutParams = layoutParams

        //Set up the view factory for the favorite icon switcher
        holder.binding.imgFav.setFactory {
            val imageView = ImageView(holder.binding.root.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        holder.bind(item, listener, position)
    }
}
