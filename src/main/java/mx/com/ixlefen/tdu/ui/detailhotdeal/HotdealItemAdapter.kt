/*
 * Shows a fixed list of HotDealImage items, one data-bound page view per image. onCreateViewHolder
 * inflates a view through ViewHolder.from, and onBindViewHolder hands the item at each position to
 * bind. The adapter reads the list passed at construction directly.
 */
package mx.com.ixlefen.tdu.ui.detailhotdeal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.HotdealPagerItemBinding
import mx.com.ixlefen.tdu.models.HotDealImage

class HotdealItemAdapter(
    val data: List<HotDealImage>
) : RecyclerView.Adapter<HotdealItemAdapter.ViewHolder>(){

    class ViewHolder private constructor(val binding : HotdealPagerItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(item : HotDealImage) {
            binding.item = item
            // Applying the binding immediately, rather than on the next frame, keeps a recycled
            // view from briefly showing its previous image.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) : ViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself; the parent
                // is still passed so its layout params apply.
                val binding = HotdealPagerItemBinding.inflate(layoutInflater, parent,false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}
