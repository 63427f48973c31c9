/*
 * Carries the one required argument of the detail-branch screen, a BenefitDetailCell, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "benefitDetailCell". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back and
 * rebuild this class. Every path tries Parcelable first, then Serializable, and throws
 * UnsupportedOperationException if the type is neither. Reading throws IllegalArgumentException
 * when the key is absent or maps to null, because the argument has no default.
 */
package mx.com.ixlefen.tdu.ui.detailbranch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mx.com.ixlefen.tdu.models.BenefitDetailCell

data class DetailBranchFragmentArgs(
  val benefitDetailCell: BenefitDetailCell
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance, so every call takes the same branch. A
    // type that is both Parcelable and Serializable is stored as Parcelable because that test
    // comes first.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The handle uses the same precedence as toBundle, so both forms store the value in the same
    // way.
    if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
      result.set("benefitDetailCell", this.benefitDetailCell as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
      result.set("benefitDetailCell", this.benefitDetailCell as Serializable)
    } else {
      throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailBranchFragmentArgs {
      // The class loader is set before reading so that the bundle can unparcel BenefitDetailCell,
      // which is one of the app's own classes.
      bundle.setClassLoader(DetailBranchFragmentArgs::class.java.classLoader)
      val __benefitDetailCell : BenefitDetailCell?
      if (bundle.containsKey("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // The cast is to the nullable type, so a stored null reaches the explicit check below
          // instead of failing in the cast.
          __benefitDetailCell = bundle.get("benefitDetailCell") as BenefitDetailCell?
        } else {
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here. A key that is missing altogether
        // is rejected separately in the else branch.
        if (__benefitDetailCell == null) {
          throw IllegalArgumentException("Argument \"benefitDetailCell\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitDetailCell\" is missing and does not have an android:defaultValue")
      }
      return DetailBranchFragmentArgs(__benefitDetailCell)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailBranchFragmentArgs {
      val __benefitDetailCell : BenefitDetailCell?
      if (savedStateHandle.contains("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // The handle returns the stored object as it is. Reading it as nullable lets a null
          // entry fall through to the same null check that fromBundle uses.
          __benefitDetailCell = savedStateHandle.get<BenefitDetailCell?>("benefitDetailCell")
        } else {
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__benefitDetailCell == null) {
          throw IllegalArgumentException("Argument \"benefitDetailCell\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitDetailCell\" is missing and does not have an android:defaultValue")
      }
      return DetailBranchFragmentArgs(__benefitDetailCell)
    }
  }
}
