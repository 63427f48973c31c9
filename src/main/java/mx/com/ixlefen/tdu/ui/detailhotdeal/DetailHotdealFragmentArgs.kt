/*
 * Holds the one required BenefitDetailCell navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "benefitDetailCell". When writing, each method checks
 * the declared class at runtime and stores the cell as a Parcelable first, then as a Serializable.
 * If the class is neither, it throws UnsupportedOperationException. Reading from either container
 * throws IllegalArgumentException when the key is absent or maps to null, so any instance built by
 * fromBundle or fromSavedStateHandle holds a non-null cell.
 */
package mx.com.ixlefen.tdu.ui.detailhotdeal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mx.com.ixlefen.tdu.models.BenefitDetailCell

data class DetailHotdealFragmentArgs(
  val benefitDetailCell: BenefitDetailCell
) : NavArgs {
  /**
   * The casts below are unchecked by the compiler, but each one sits in the branch whose
   * isAssignableFrom test has already proven it holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is always written
    // as a Parcelable. The test is on the declared class, not the runtime instance.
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

  /**
   * This uses the same key and the same type order as toBundle, so a handle built here reads back
   * through fromSavedStateHandle.
   */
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
    fun fromBundle(bundle: Bundle): DetailHotdealFragmentArgs {
      // Pointing the Bundle at this class's loader lets it unmarshal the app's own Parcelable type
      // when the value is read below.
      bundle.classLoader = DetailHotdealFragmentArgs::class.java.classLoader
      val __benefitDetailCell : BenefitDetailCell?
      if (bundle.containsKey("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // The cast targets the nullable type, so a stored null passes here and is then rejected
          // by the explicit check that follows.
          __benefitDetailCell = bundle.get("benefitDetailCell") as BenefitDetailCell?
        } else {
          throw UnsupportedOperationException(BenefitDetailCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is treated as an error, just like a missing key.
        if (__benefitDetailCell == null) {
          throw IllegalArgumentException("Argument \"benefitDetailCell\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitDetailCell\" is missing and does not have an android:defaultValue")
      }
      return DetailHotdealFragmentArgs(__benefitDetailCell)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailHotdealFragmentArgs {
      val __benefitDetailCell : BenefitDetailCell?
      if (savedStateHandle.contains("benefitDetailCell")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitDetailCell::class.java) ||
            Serializable::class.java.isAssignableFrom(BenefitDetailCell::class.java)) {
          // The value's type comes from the declared variable through the handle's generic getter;
          // no explicit cast is written.
          __benefitDetailCell = savedStateHandle["benefitDetailCell"]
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
      return DetailHotdealFragmentArgs(__benefitDetailCell)
    }
  }
}
