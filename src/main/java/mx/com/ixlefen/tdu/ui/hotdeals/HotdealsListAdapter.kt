/*
 * Shows BenefitDetailCell items in a RecyclerView, each as either a category cell or a hot-deal
 * cell chosen by the item's isHotdealCategory flag. ListAdapter compares submitted lists with
 * BenefitsListDiffCallback. getItemViewType picks the cell kind, and onCreateViewHolder inflates
 * the matching holder and gives it a fixed size. onBindViewHolder then casts the holder by the
 * same type and passes the item and the shared listener to its data binding.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.CategorycellItemBinding
import mx.com.ixlefen.tdu.databinding.HotdealsCellItemBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.benefits.BenefitsListDiffCallback

class HotdealsListAdapter(private val listener: BenefitsListListener) : ListAdapter<BenefitDetailCell, RecyclerView.ViewHolder> (BenefitsListDiffCallback()) {

    private val TAG = javaClass.simpleName

    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_HOTDEAL = 1
    }

    override fun getItemViewType(position: Int): Int {

        // onBindViewHolder uses this same mapping to choose its cast, so a holder is only ever
        // bound to items of the kind it was created for.
        return if (getItem(position).isHotdealCategory)
        {
            TYPE_CATEGORY
        }
        else {
            TYPE_HOTDEAL
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Cell height is 45% of the display width, slightly reduced on low-density screens
        val displayWidth = UserPreferences.displayWidth
        val height = displayWidth * 0.45
        // For example, a width of 1080 gives 486.0, and a density of 1.5 scales it to 461.7, which
        // becomes 461 pixels.
        val scale = if (UserPreferences.displayDensity < 2.0) { 0.95 } else { 1.0 }
        // The same LayoutParams object is assigned to both the root and its container below, so
        // both get identical dimensions.
        val layoutParams = RelativeLayout.LayoutParams(displayWidth, (height * scale).toInt())

        return when (viewType) {

            TYPE_CATEGORY -> {

                val categoryHolder = CategoryViewHolder.from(parent)
                categoryHolder.binding.root.layoutParams = layoutParams
                categoryHolder.binding.categoryContainer.layoutParams = layoutParams

                categoryHolder
            }
            else -> {
                val hotdealHolder = HotdealViewHolder.from(parent)
                hotdealHolder.binding.root.layoutParams = layoutParams
                hotdealHolder.binding.benefitContainer.layoutParams = layoutParams

                // The factory builds each child ImageView that imgFav requests, scaled FIT_CENTER
                // inside its bounds.
                hotdealHolder.binding.imgFav.setFactory {
                    val view = ImageView(hotdealHolder.binding.root.context)
                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                    view
                }

                hotdealHolder


            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only two view types exist, so the two branches cover every holder created above.
        when (getItemViewType(position)) {

            TYPE_CATEGORY -> {
                val categoryHolder = holder as CategoryViewHolder
                categoryHolder.bind(getItem(position), listener)
            }

            TYPE_HOTDEAL -> {
                val hotdealHolder = holder as HotdealViewHolder
                hotdealHolder.bind(getItem(position), listener, position)
            }

        }

    }

    class CategoryViewHolder private constructor(val binding: CategorycellItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                item: BenefitDetailCell,
                listener: BenefitsListListener
        ) {

            binding.detail = item
            binding.listener = listener

            // Applies the new variables at once, so a recycled view does not briefly show the
            // previous item's values.
            binding.executePendingBindings()

        }

        companion object {

            fun from(parent: ViewGroup): CategoryViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToRoot is false because RecyclerView adds the view to its parent itself.
                val binding = CategorycellItemBinding.inflate(layoutInflater, parent, false)

                return CategoryViewHolder(binding)
            }


        }

    }

    class HotdealViewHolder private constructor(val binding: HotdealsCellItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                item: BenefitDetailCell,
                listener: BenefitsListListener,
                position: Int
        ) {

        binding.detail = item
        binding.listener = listener
        // Stores the adapter position at bind time, so the layout can use it, for example when
        // calling the listener.
        binding.position = position

        binding.executePendingBindings()

    }

    companion object {

        fun from(parent: ViewGroup): HotdealViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = HotdealsCellItemBinding.inflate(layoutInflater, parent, false)

            return HotdealViewHolder(binding)
        }


    }

}


}
