/*
 * Builds the navigation actions that lead from the my-card screen to two detail screens, each
 * carrying one BenefitDetailCell. Callers use the companion factory functions, which return
 * NavDirections. The private data classes behind them pair the cell with a navigation action id.
 * When navigation reads the arguments, the cell is packed into a new Bundle under the key
 * "benefitDetailCell": as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, otherwise an exception is thrown.
 */
package mx.com.ixlefen.tdu.ui.mycard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * The private constructor blocks instances, so only the companion factories are used.
 */
class MyCardFragmentDirections private constructor() {
    private data class ActionMyCardFragmentToDetailTermsFragment(val benefitDetailCell: BenefitDetailCell) : NavDirections {
        override val actionId: Int = R.id.action_myCardFragment_to_detailTermsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime object, and Parcelable
            // is tried first, so a class implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
                result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
                result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
            } else {
                // This is thrown when the arguments are read, not when the action is built, so an
                // unsupported type fails only at navigation time.
                throw UnsupportedOperationException(BenefitDetailCell::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Packs its arguments the same way as the terms action; only the action id differs.
     */
    private data class ActionMyCardFragmentToDetailHotdealFragment(val benefitDetailCell: BenefitDetailCell) : NavDirections {
        override val actionId: Int = R.id.action_myCardFragment_to_detailHotdealFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
                result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
                result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
            } else {
                throw UnsupportedOperationException(BenefitDetailCell::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionMyCardFragmentToDetailTermsFragment(benefitDetailCell: BenefitDetailCell): NavDirections = ActionMyCardFragmentToDetailTermsFragment(benefitDetailCell)

        fun actionMyCardFragmentToDetailHotdealFragment(benefitDetailCell: BenefitDetailCell): NavDirections = ActionMyCardFragmentToDetailHotdealFragment(benefitDetailCell)
    }
}
