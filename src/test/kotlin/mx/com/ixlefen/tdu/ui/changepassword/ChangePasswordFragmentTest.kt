/*
 * Exercises the change password form reached from the profile list. submit fills the current, new
 * and repeated fields, taps the button and reads back each field's error, where null means the
 * field passed. A valid change shows a toast, returns to settings and stores the encrypted new
 * password that the next launch logs in with. Empty, weak or differing entries show messages under
 * the fields, and a wrong current password passes those checks but gets the server's refusal as a
 * toast.
 */
package mx.com.ixlefen.tdu.ui.changepassword

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import mx.com.ixlefen.tdu.ui.settings.SettingsFragment
import mx.com.ixlefen.tdu.ui.settings.SettingsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {
    private val device = Device()
    private val s = SettingsScreen(device, "ana.lopez@example.com", "AnaTdu2024")

    /** Fills the three fields, taps the button and answers the error each field shows. */
    private fun submit(current: String, new: String, repeat: String): List<CharSequence?> {
        // The form is looked up again on each call from the shown fragment, so that fragment must
        // still be the change password screen.
        val form = s.shown.requireView()
        listOf(R.id.changeCurrent to current, R.id.changeNew to new, R.id.changeNew2 to repeat)
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.btnNext).performClick()
        s.idle()
        return listOf(R.id.inpChangeCurrent, R.id.inpChangeNew, R.id.inpChangeNew2).map { form.findViewById<TextInputLayout>(it).error }
    }

    @Test
    fun theNewPasswordIsKeptAndTheNextStartSignsInWithIt() {
        s.tap(R.id.profileList, "Contraseña")
        assertTrue(s.shown is ChangePasswordFragment)
        assertEquals(listOf(null, null, null), submit("AnaTdu2024", "NuevaClave9", "NuevaClave9"))
        assertEquals("La contraseña se ha cambiado correctamente", ShadowToast.getTextOfLatestToast())
        // The screen stays responsive while the toast shows and goes back two seconds later.
        assertTrue(s.shown is ChangePasswordFragment)
        assertTrue(device.until { s.shown is SettingsFragment })
        // The stored value is compared with a fresh encryption of the new password, so the test
        // relies on encrypt giving the same output for the same input.
        assertEquals(CryptoHandler.encrypt("NuevaClave9"), UserPreferences.password)

        // The next start logs in again with the stored hash; a refused login would sign the user out.
        val token = UserPreferences.token
        device.launch(LauncherActivity::class.java)
        s.idle()
        assertEquals("ana.lopez@example.com", UserPreferences.username)
        assertNotEquals(token, UserPreferences.token)
    }

    @Test
    fun emptyWeakAndDifferingFieldsShowTheirMessagesAndAWrongCurrentPasswordTheServers() {
        s.tap(R.id.profileList, "Contraseña")
        val required = "Este campo es obligatorio"
        assertEquals(listOf(required, required, required), submit("", "", ""))
        // A lowercase password without a digit fails only on the new field; the repeat field
        // matches it and stays clear.
        assertEquals(listOf(null, "El password debe contener al menos 8 caracteres, al menos una mayúscula y al menos un número", null),
            submit("AnaTdu2024", "nuevaclave", "nuevaclave"))
        assertEquals(listOf(null, null, "Los passwords deben coincidir"), submit("AnaTdu2024", "NuevaClave9", "NuevaClave8"))
        // No field errors here: the wrong current password is only caught by the server.
        assertEquals(listOf(null, null, null), submit("Equivocada1", "NuevaClave9", "NuevaClave9"))
        assertEquals("La contraseña actual es incorrecta", ShadowToast.getTextOfLatestToast())
        assertTrue(s.shown is ChangePasswordFragment)
        assertEquals(CryptoHandler.encrypt("AnaTdu2024"), UserPreferences.password)
    }
}
