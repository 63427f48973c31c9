/*
 * Builds the navigation action from the hot deal detail screen to the branch detail screen,
 * carrying one BenefitDetailCell. Callers use only the companion factory and receive a
 * NavDirections. The private data class behind it supplies the action id and packs the cell under
 * the key "benefitDetailCell".
 */
package mx.com.ixlefen.tdu.ui.detailhotdeal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * The private constructor means no instance of this holder can be created; only its companion
 * factory is used.
 */
class DetailHotdealFragmentDirections private constructor() {
  private data class ActionDetailHotdealFragmentToDetailBranchFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailHotdealFragment_to_detailBranchFragment

    /**
     * arguments is a getter, so a fresh Bundle is built on every read. An unsupported cell type
     * throws when navigation reads the arguments, not when the action is created.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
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
     * The return type is the NavDirections interface, which lets the concrete data class stay
     * private.
     */
    fun actionDetailHotdealFragmentToDetailBranchFragment(benefitDetailCell: BenefitDetailCell):
        NavDirections = ActionDetailHotdealFragmentToDetailBranchFragment(benefitDetailCell)
  }
}
