/*
 * Shows the user's favourite benefits as full-width cards in a RecyclerView.
 * BenefitsListDiffCallback compares old and new lists, so only changed rows are redrawn when a
 * list is submitted. onCreateViewHolder sizes each row from the stored screen metrics.
 * onBindViewHolder gives the row its item, the shared listener and its adapter position, and the
 * layout uses these for its click handling.
 */
package mx.com.ixlefen.tdu.ui.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.FavouriteCellItemBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.benefits.BenefitsListDiffCallback

class FavouritesListAdapter(
    private val listener: BenefitsListListener
) : ListAdapter<BenefitDetailCell, FavouritesListAdapter.ViewHolder>(BenefitsListDiffCallback()) {

    private val TAG = javaClass.simpleName

    /**
     * Height is 45% of the screen width, cut by a further 5% on screens with density below 2.0.
     * Example: a width of 1080 gives 486.0, and at density 1.5 that becomes 461.7, which truncates
     * to 461 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(parent)

        val cellWidth = UserPreferences.displayWidth // full screen width
        var cellHeight = cellWidth * .45
        cellHeight *= if (UserPreferences.displayDensity < 2.0) 0.95 else 1.0

        val layoutParams = RelativeLayout.LayoutParams(cellWidth, cellHeight.toInt())

        holder.binding.root.layoutParams = layoutParams
        // The root and the container share one LayoutParams instance, so both get the same size.
        holder.binding.benefitContainer.layoutParams = layoutParams

        // The factory supplies the ImageViews that imgFav switches between, each scaled
        // FIT_CENTER.
        holder.binding.imgFav.setFactory {
            val view = ImageView(holder.binding.root.context)
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            return@setFactory view

        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener, position)
    }

    class ViewHolder private constructor(val binding: FavouriteCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenefitDetailCell, listener: BenefitsListListener, position: Int) {
            binding.detail = item
            binding.listener = listener
            binding.position = position
            // Applies the new variables at once, so a recycled row does not briefly show the
            // previous item.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = FavouriteCellItemBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
