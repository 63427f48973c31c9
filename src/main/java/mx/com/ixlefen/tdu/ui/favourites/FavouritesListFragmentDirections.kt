/*
 * Builds navigation requests that leave the favourites list for either a terms detail screen or a
 * hot-deal detail screen, each carrying one BenefitDetailCell. Callers use the two companion
 * factories, which hide the concrete classes behind NavDirections. The navigation component reads
 * actionId to choose the route and arguments to get the Bundle. Both routes store the cell under
 * the key "benefitDetailCell", so each receiving screen reads it by that key.
 */
package mx.com.ixlefen.tdu.ui.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class FavouritesListFragmentDirections private constructor() {
  private data class ActionFavouritesListFragmentToDetailTermsFragment(
    public val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    public override val actionId: Int = R.id.action_favouritesListFragment_to_detailTermsFragment

    /**
     * A fresh Bundle is built on each read, so changes to one returned Bundle do not carry into
     * the next.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, and Parcelable wins if
        // BenefitDetailCell implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          result.putParcelable("benefitDetailCell", this.benefitDetailCell as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          result.putSerializable("benefitDetailCell", this.benefitDetailCell as Serializable)
        } else {
          // This is thrown when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFavouritesListFragmentToDetailHotdealFragment(
    public val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    public override val actionId: Int = R.id.action_favouritesListFragment_to_detailHotdealFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  public companion object {
    public fun actionFavouritesListFragmentToDetailTermsFragment(benefitDetailCell:
        BenefitDetailCell): NavDirections =
        ActionFavouritesListFragmentToDetailTermsFragment(benefitDetailCell)

    public fun actionFavouritesListFragmentToDetailHotdealFragment(benefitDetailCell:
        BenefitDetailCell): NavDirections =
        ActionFavouritesListFragmentToDetailHotdealFragment(benefitDetailCell)
  }
}
