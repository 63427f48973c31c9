/*
 * Builds the NavDirections for the two navigation actions out of the directory list, to terms
 * detail and to hot-deal detail. Callers get them from the companion factories. Each action
 * carries one BenefitDetailCell under the key "benefitDetailCell". The private data classes hold
 * the action id and build a new argument Bundle on every read of arguments, preferring Parcelable
 * over Serializable.
 */
package mx.com.ixlefen.tdu.ui.directory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DirectoryListFragmentDirections private constructor() {
  companion object {
    fun actionDirectoryListFragmentToDetailTermsFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionDirectoryListFragmentToDetailTermsFragment(benefitDetailCell)

    fun actionDirectoryListFragmentToDetailHotdealFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionDirectoryListFragmentToDetailHotdealFragment(benefitDetailCell)
  }

  /**
   * Being a data class, two directions with equal cells compare equal.
   */
  private data class ActionDirectoryListFragmentToDetailTermsFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_directoryListFragment_to_detailTermsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
      // This checks the declared class, not the runtime instance, and Parcelable is tried first,
      // so a class implementing both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
        result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
        result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
      } else {
        // The error surfaces only when arguments is read, not when the direction is created.
        throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        return result
      }
  }

  /**
   * Identical to the terms action except for the action id.
   */
  private data class ActionDirectoryListFragmentToDetailHotdealFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_directoryListFragment_to_detailHotdealFragment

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
}
