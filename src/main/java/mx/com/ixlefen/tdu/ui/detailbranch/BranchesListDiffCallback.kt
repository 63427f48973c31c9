/*
 * Diffs branch rows: branchId decides which rows are the same item, and == equality decides
 * whether that row must be rebound.
 */
package mx.com.ixlefen.tdu.ui.detailbranch

import androidx.recyclerview.widget.DiffUtil
import mx.com.ixlefen.tdu.models.BranchCell

class BranchesListDiffCallback : DiffUtil.ItemCallback<BranchCell>() {

    override fun areItemsTheSame(oldItem: BranchCell, newItem: BranchCell): Boolean {
        return oldItem.branchId == newItem.branchId
    }

    override fun areContentsTheSame(oldItem: BranchCell, newItem: BranchCell): Boolean {
        return oldItem == newItem
    }
}
