/*
 * Carries the two required arguments of the register screen, a PreRegister and a card number
 * string, and moves them into and out of a Bundle or a SavedStateHandle under the keys
 * "preregister" and "cardnumber". The writers choose how to store PreRegister at runtime. They use
 * Parcelable if the class implements it, otherwise Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers require both keys to be present with
 * non-null values and throw IllegalArgumentException otherwise. Each writer emits exactly the keys
 * its matching reader demands.
 */
package mx.com.ixlefen.tdu.ui.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mx.com.ixlefen.tdu.models.PreRegister

data class RegisterFragmentArgs(
    val preregister: PreRegister,
    val cardnumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a PreRegister that implements both interfaces is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PreRegister::class.java)) {
            result.putParcelable("preregister", this.preregister as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreRegister::class.java)) {
            result.putSerializable("preregister", this.preregister as Serializable)
        } else {
            // The test is on the class, not the instance, so if it fails it fails the same way for
            // every call.
            throw UnsupportedOperationException(PreRegister::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cardnumber", this.cardnumber)
        return result
    }

    /**
     * Uses the same key names and the same type precedence as toBundle, so fromSavedStateHandle
     * can read what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PreRegister::class.java)) {
            result.set("preregister", this.preregister as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PreRegister::class.java)) {
            result.set("preregister", this.preregister as Serializable)
        } else {
            throw UnsupportedOperationException(PreRegister::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("cardnumber", this.cardnumber)
        return result
    }

    companion object {
        /**
         * Fails fast when reading. The type check throws before any value is read, and a missing
         * key and a key holding null throw separate IllegalArgumentException messages.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // Pointing the bundle at this class's loader lets it unmarshal app classes such as
            // PreRegister.
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            val __preregister : PreRegister?
            if (bundle.containsKey("preregister")) {
                if (Parcelable::class.java.isAssignableFrom(PreRegister::class.java) ||
                        Serializable::class.java.isAssignableFrom(PreRegister::class.java)) {
                    // The untyped get returns whatever is stored under the key. The cast accepts
                    // either stored form, and a null value passes the cast and is rejected just
                    // below.
                    __preregister = bundle.get("preregister") as PreRegister?
                    if (__preregister == null) {
                        throw IllegalArgumentException("Argument \"preregister\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PreRegister::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preregister\" is missing and does not have an android:defaultValue")
            }
            val __cardnumber : String?
            if (bundle.containsKey("cardnumber")) {
                // getString returns null both for an explicit null and for a non-String value
                // under the key, and either case throws below.
                __cardnumber = bundle.getString("cardnumber")
                if (__cardnumber == null) {
                    throw IllegalArgumentException("Argument \"cardnumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardnumber\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__preregister, __cardnumber)
        }

        /**
         * Applies the same checks, keys and messages as fromBundle, but sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegisterFragmentArgs {
            val __preregister : PreRegister?
            if (savedStateHandle.contains("preregister")) {
                if (Parcelable::class.java.isAssignableFrom(PreRegister::class.java) ||
                        Serializable::class.java.isAssignableFrom(PreRegister::class.java)) {
                    __preregister = savedStateHandle.get<PreRegister?>("preregister")
                    if (__preregister == null) {
                        throw IllegalArgumentException("Argument \"preregister\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PreRegister::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preregister\" is missing and does not have an android:defaultValue")
            }
            val __cardnumber : String?
            if (savedStateHandle.contains("cardnumber")) {
                __cardnumber = savedStateHandle.get<String?>("cardnumber")
                if (__cardnumber == null) {
                    throw IllegalArgumentException("Argument \"cardnumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardnumber\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__preregister, __cardnumber)
        }
    }
}
