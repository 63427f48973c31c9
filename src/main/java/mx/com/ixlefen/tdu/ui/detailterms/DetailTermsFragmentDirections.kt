/*
 * Builds the navigation action from the terms detail screen to the branch detail screen, carrying
 * one BenefitDetailCell. The companion factory is the only way to get an instance. Its arguments
 * getter packs the cell into a new Bundle under the key "benefitDetailCell", choosing Parcelable
 * first, then Serializable, and failing otherwise.
 */
package mx.com.ixlefen.tdu.ui.detailterms

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

class DetailTermsFragmentDirections private constructor() {
  private data class ActionDetailTermsFragmentToDetailBranchFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailTermsFragment_to_detailBranchFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs each time arguments is read. A class that implements both interfaces
      // is stored as Parcelable, and one that implements neither throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
        result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
        result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
      } else {
        throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionDetailTermsFragmentToDetailBranchFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionDetailTermsFragmentToDetailBranchFragment(benefitDetailCell)
  }
}
