package mx.com.ixlefen.tdu.ui.benefits

import androidx.recyclerview.widget.DiffUtil
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * Header rows all have benefitId 0, so their state and hot deal category are part of the identity.
 */
class BenefitsListDiffCallback : DiffUtil.ItemCallback<BenefitDetailCell>() {

    override fun areItemsTheSame(oldItem: BenefitDetailCell, newItem: BenefitDetailCell): Boolean {
        return oldItem.benefitId == newItem.benefitId &&
                oldItem.state == newItem.state &&
                oldItem.hotdealCategory?.id == newItem.hotdealCategory?.id
    }

    override fun areContentsTheSame(oldItem: BenefitDetailCell, newItem: BenefitDetailCell): Boolean {
        return oldItem == newItem
    }
}
