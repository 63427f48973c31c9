/*
 * Builds the navigation actions that leave the hotdeals list screen, either to one deal's detail
 * or back to the list itself with an optional array of deals. Callers get them only through the
 * companion factories, which return NavDirections. The navigation controller then reads actionId
 * and arguments, and a fresh Bundle is built on every read of arguments.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.BenefitDetailCell

class HotdealsListFragmentDirections private constructor() {
  private data class ActionHotdealsListFragmentToDetailHotdealFragment(
    val benefitDetailCell: BenefitDetailCell
  ) : NavDirections {
    override val actionId: Int = R.id.action_hotdealsListFragment_to_detailHotdealFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime, and Parcelable wins over Serializable. If the type is
        // neither, the exception is thrown when arguments is read, not when the action is created.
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

  private data class ActionHotdealsListFragmentSelf(
    val hotdeals: Array<BenefitDetailCell>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_hotdealsListFragment_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // With the default null, the Bundle still holds the key "hotdeals", mapped to a null
        // array.
        result.putParcelableArray("hotdeals", this.hotdeals as Array<Parcelable>?)
        return result
      }
  }

  companion object {
    public fun actionHotdealsListFragmentToDetailHotdealFragment(benefitDetailCell:
        BenefitDetailCell): NavDirections =
        ActionHotdealsListFragmentToDetailHotdealFragment(benefitDetailCell)

    public fun actionHotdealsListFragmentSelf(hotdeals: Array<BenefitDetailCell>? = null):
        NavDirections = ActionHotdealsListFragmentSelf(hotdeals)
  }
}
