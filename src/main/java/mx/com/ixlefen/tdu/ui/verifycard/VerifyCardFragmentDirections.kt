/*
 * Builds the navigation action from the card check screen to the register screen, carrying a
 * PreRegister and a card number. The companion factory returns the private data class typed as
 * NavDirections, and its argument Bundle is rebuilt each time it is read.
 */
package mx.com.ixlefen.tdu.ui.verifycard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.models.PreRegister

class VerifyCardFragmentDirections private constructor() {
  private data class ActionVerifyCardFragmentToRegisterFragment(
    val preregister: PreRegister,
    val cardnumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_verifyCardFragment_to_registerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // PreRegister goes in as Parcelable when it implements it, otherwise as Serializable; if it
      // is neither, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(PreRegister::class.java)) {
        result.putParcelable("preregister", this.preregister as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PreRegister::class.java)) {
        result.putSerializable("preregister", this.preregister as Serializable)
      } else {
        throw UnsupportedOperationException(PreRegister::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This card number arrives already stripped of dashes, since the fragment takes it from the
      // view model's cardNumber.
      result.putString("cardnumber", this.cardnumber)
      return result
    }
  }

  companion object {
    fun actionVerifyCardFragmentToRegisterFragment(preregister: PreRegister,
        cardnumber: String): NavDirections = ActionVerifyCardFragmentToRegisterFragment(preregister,
        cardnumber)
  }
}
