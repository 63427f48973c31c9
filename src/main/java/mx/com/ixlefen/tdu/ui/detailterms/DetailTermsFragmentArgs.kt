/*
 * Holds the one required navigation argument of the terms screen, a BenefitDetailCell, and
 * converts it to and from a Bundle or SavedStateHandle under the key "benefitDetailCell". Each
 * conversion checks at runtime whether the class is Parcelable or Serializable and stores or reads
 * it in that form. Otherwise it throws UnsupportedOperationException. The from-methods reject a
 * missing key or a null value with IllegalArgumentException, so every instance holds a non-null
 * cell.
 */
package mx.com.ixlefen.tdu.ui.detailterms

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mx.com.ixlefen.tdu.models.BenefitDetailCell

data class DetailTermsFragmentArgs(
  val benefitDetailCell: BenefitDetailCell
) : NavArgs {
  /**
   * The suppression silences the compiler's warning that the cast cannot succeed. The
   * assignability check before each cast decides which branch actually runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored as Parcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): DetailTermsFragmentArgs {
      // The class loader must be set before reading so that a Parcelable cell can be rebuilt with
      // the app's classes.
      bundle.setClassLoader(DetailTermsFragmentArgs::class.java.classLoader)
      val __benefitDetailCell : BenefitDetailCell?
      if (bundle.containsKey("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // bundle.get returns the value in whichever form it was stored, and one cast covers both
          // the Parcelable and the Serializable case.
          __benefitDetailCell = bundle.get("benefitDetailCell") as BenefitDetailCell?
        } else {
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, so this check keeps the property non-null.
        if (__benefitDetailCell == null) {
          throw IllegalArgumentException("Argument \"benefitDetailCell\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitDetailCell\" is missing and does not have an android:defaultValue")
      }
      return DetailTermsFragmentArgs(__benefitDetailCell)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailTermsFragmentArgs {
      val __benefitDetailCell : BenefitDetailCell?
      if (savedStateHandle.contains("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // Unlike fromBundle, no class loader is needed here; the handle returns the stored
          // object directly.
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
      return DetailTermsFragmentArgs(__benefitDetailCell)
    }
  }
}
