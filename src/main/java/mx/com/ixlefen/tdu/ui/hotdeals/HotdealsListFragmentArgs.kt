/*
 * Holds the optional array of hot-deal cells passed to HotdealsListFragment and converts it to and
 * from a Bundle or SavedStateHandle under the key "hotdeals". Both readers return null for a
 * missing key and for a null value alike. They copy the stored elements into a new typed array by
 * casting each one, which throws ClassCastException if any element is not a BenefitDetailCell.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import mx.com.ixlefen.tdu.models.BenefitDetailCell

/**
 * As a data class with an Array property, the generated equals and hashCode compare the array by
 * reference, not by its contents.
 */
data class HotdealsListFragmentArgs(
    val hotdeals: Array<BenefitDetailCell>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("hotdeals", this.hotdeals)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hotdeals", this.hotdeals)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HotdealsListFragmentArgs {
            // Setting the class loader first lets the Parcelable elements be unmarshalled with
            // this app's classes.
            bundle.classLoader = HotdealsListFragmentArgs::class.java.classLoader
            val __hotdeals : Array<BenefitDetailCell>?
            if (bundle.containsKey("hotdeals")) {
                val __array = bundle.getParcelableArray("hotdeals")
                if (__array != null) {
                    // getParcelableArray returns Array<Parcelable>, which cannot be cast to
                    // Array<BenefitDetailCell> as a whole, so each element is cast into a new
                    // array; three stored cells yield three cast cells.
                    __hotdeals = Array(__array.size) {
                        __array[it] as BenefitDetailCell
                    }
                }  else {
                    __hotdeals = null
                }
            } else {
                __hotdeals = null
            }
            return HotdealsListFragmentArgs(hotdeals = __hotdeals)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HotdealsListFragmentArgs {
            val __hotdeals : Array<BenefitDetailCell>?
            if (savedStateHandle.contains("hotdeals")) {
                // Reads the value written by toSavedStateHandle as a Parcelable array and then
                // copies it the same way as fromBundle.
                val __array = savedStateHandle.get<Array<Parcelable>>("hotdeals")
                if (__array != null) {
                    __hotdeals = Array(__array.size) {
                        __array[it] as BenefitDetailCell
                    }
                }  else {
                    __hotdeals = null
                }
            } else {
                __hotdeals = null
            }
            return HotdealsListFragmentArgs(hotdeals = __hotdeals)
        }
    }
}
