/*
 * Builds navigation actions that carry one BenefitDetailCell from the search list screen to either
 * the terms detail screen or the hot-deal detail screen. Callers get a NavDirections from one of
 * the companion factories and hand it to navigation, which reads actionId and then arguments. Both
 * actions store the cell under the key "benefitDetailCell", so the destinations must read that
 * key.
 */
package mx.com.ixlefen.tdu.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * The private constructor means the companion functions are the only way to get directions.
 */
class SearchListFragmentDirections private constructor() {
  private data class ActionSearchListFragmentToDetailTermsFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_detailTermsFragment

    /**
     * The getter builds a new Bundle on each read, so later changes to the returned Bundle do not
     * affect this action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a cell type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
        } else {
          // This throws when arguments is read, not when the action is created.
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSearchListFragmentToDetailHotdealFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_detailHotdealFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
    /**
     * The parameter type is non-null, so the Bundle always holds a cell.
     */
    fun actionSearchListFragmentToDetailTermsFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionSearchListFragmentToDetailTermsFragment(benefitDetailCell)

    fun actionSearchListFragmentToDetailHotdealFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionSearchListFragmentToDetailHotdealFragment(benefitDetailCell)
  }
}
