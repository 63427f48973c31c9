/*
 * Shows search results as one RecyclerView list that mixes section headers and benefit cells, all
 * stored as BenefitDetailCell items. getItemViewType picks the row kind per item,
 * onCreateViewHolder builds and styles the matching holder, and onBindViewHolder casts to that
 * holder and binds the item through data binding. ListAdapter diffs each list passed to submitList
 * with BenefitsListDiffCallback.
 */
package mx.com.ixlefen.tdu.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.SearchCellItemBinding
import mx.com.ixlefen.tdu.databinding.SearchSectionCellItemBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.ui.benefits.BenefitsListDiffCallback

class SearchListAdapter(private val listener: BenefitsListListener) : ListAdapter<BenefitDetailCell, RecyclerView.ViewHolder>(BenefitsListDiffCallback()) {

    private val TAG = this::class.java.simpleName
    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_SECTION) {
            val holder = SectionViewHolder.from(parent)
            // Header colors are applied once when the holder is created, not on each bind, so
            // recycled headers keep them.
            holder.binding.layoutTitle.background = CustomUIHelper.getSectionStateCellBackground()
            holder.binding.title.setTextColor(CustomUIHelper.getHeaderViewTextColor())
            return holder
        }

        val holder = PromotionViewHolder.from(parent)
        //Sizes must be set for each cell
        val imageWidth = UserPreferences.displayWidth
        // Height is 45% of the display width, cut by 5% on screens with density below 2.0; for
        // example, width 1080 at density 1.5 gives 1080 × 0.45 × 0.95 = 461.7, while density 3.0
        // gives 486.0.
        val imageHeight = imageWidth * 0.45 * (if (UserPreferences.displayDensity < 2.0) 0.95 else 1.00)
        // toInt truncates, so 461.7 becomes 461 pixels.
        val params = RelativeLayout.LayoutParams(imageWidth, imageHeight.toInt())

        // The root and the container share one params object, so both get the same computed size.
        holder.binding.root.layoutParams = params
        holder.binding.benefitContainer.layoutParams = params
        // The factory supplies each ImageView that imgFav creates, scaled with FIT_CENTER.
        holder.binding.imgFav.setFactory {
            val imageView = ImageView(holder.binding.root.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType returning the same type that onCreateViewHolder
        // used to build this holder.
        when (getItemViewType(position)) {
            TYPE_SECTION -> {
                val section = holder as SectionViewHolder
                val element: BenefitDetailCell = getItem(position)
                section.bind(element)
            }

            TYPE_ITEM -> {
                val promotion = holder as PromotionViewHolder
                val element = getItem(position)
                // The position is stored in the binding so the layout can pass it to the listener.
                promotion.bind(element, listener, position)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        // An item with a null state is a benefit cell, and any non-null state marks a section
        // header.
        if (item.state == null)
            return TYPE_ITEM

        return TYPE_SECTION

    }

    class SectionViewHolder private constructor(val binding: SearchSectionCellItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenefitDetailCell) {
            binding.state = item.state
            // executePendingBindings applies the new values right away, so a recycled row does not
            // briefly show old data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): SectionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SearchSectionCellItemBinding.inflate(layoutInflater, parent, false)
                return SectionViewHolder(binding)

            }
        }

    }

    class PromotionViewHolder private constructor(val binding: SearchCellItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Row content and clicks come from the layout's bindings to detail, listener and position.
         */
        fun bind(item: BenefitDetailCell, listener: BenefitsListListener, position: Int) {
            binding.detail = item
            binding.listener = listener
            binding.position = position
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): PromotionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SearchCellItemBinding.inflate(layoutInflater, parent, false)
                return PromotionViewHolder(binding)

            }
        }

    }

}
