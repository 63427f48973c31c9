/*
 * Diffs lists of strings: identity and content are both equality, so a changed string reads as one
 * removal and one insertion.
 */
package mx.com.ixlefen.tdu.ui.about

import androidx.recyclerview.widget.DiffUtil

class AboutDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
