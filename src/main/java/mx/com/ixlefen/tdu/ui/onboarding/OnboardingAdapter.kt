/*
 * Adapts a list of nullable image Uris into pager pages, one data-bound page per entry. Each
 * holder is created through the nested factory and filled by writing the Uri into the binding's
 * item variable.
 */
package mx.com.ixlefen.tdu.ui.onboarding

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.OnboardingPagerItemBinding

class OnboardingAdapter(val data: List<Uri?>) :
    RecyclerView.Adapter<OnboardingAdapter.ViewHolder>() {
    /**
     * The constructor is private, so holders can only be made through from, which inflates the
     * layout correctly.
     */
    class ViewHolder private constructor(val binding: OnboardingPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uri: Uri?) {
            binding.item = uri
            // Applies the binding at once rather than on the next frame, so a reused page does not
            // briefly show its previous image.
            binding.executePendingBindings()
        }
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Passing false for attachToParent is required, because RecyclerView attaches the
                // item view itself.
                val binding = OnboardingPagerItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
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
    override fun getItemCount(): Int {
        return data.size
    }
}
