/*
 * Drives the welcome flow for a returning guest. Before each test the server restarts, onboarding
 * is marked shown and the launcher runs until WelcomeActivity is on top. Helpers read and type
 * into that activity's views, tap and wait for 100 ms of quiet, read TextInputLayout errors and
 * the nav controller's current destination. Server answers arrive on background threads, so until
 * keeps running the device until a lookup returns non-null, and toast waits for one exact toast
 * text. The tests cover navigation, logging in, registering with a verified card, and the card
 * number field.
 */
package mx.com.ixlefen.tdu.ui.welcome

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private lateinit var welcome: WelcomeActivity

    @Before
    fun aReturningGuestStartsTheApp() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
        device.launch(LauncherActivity::class.java)
        // The safe cast gives null while another activity is on top, so until keeps waiting.
        welcome = until { device.top as? WelcomeActivity }
    }

    /** Runs the device until [found] gives a value: background calls end at their own pace. */
    private fun <T : Any> until(found: () -> T?): T {
        var value: T? = null
        // The lambda stores each result in value as a side effect. If device.until gives up, check
        // throws IllegalStateException naming the screen shown.
        check(device.until { found().also { value = it } != null }) { "not reached; shown: ${device.shown}" }
        return value!!
    }

    private fun <V : View> view(id: Int): V = welcome.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * 100 ms of quiet lets the navigation or click handling settle; slower server work is waited
     * for with until.
     */
    private fun tap(id: Int) { view<View>(id).performClick(); device.settle(quietMs = 100) }
    private fun back() { welcome.onBackPressedDispatcher.onBackPressed(); device.settle(quietMs = 100) }
    private fun error(id: Int) = view<TextInputLayout>(id).error?.toString()
    private fun destination() =
        (welcome.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id
    /**
     * takeIf turns any other or older toast text into null, so only this exact message ends the
     * wait.
     */
    private fun toast(expected: String) = until { ShadowToast.getTextOfLatestToast()?.takeIf { it == expected } }

    @Test
    fun welcomeLeadsToCardVerificationOrLogInAndClosesOverTheMainScreen() {
        // A guest's close button carries the welcome_guest label.
        assertEquals(app.getString(R.string.welcome_guest), text(R.id.btnClose))
        tap(R.id.btnRegister)
        assertEquals(R.id.verifyCardFragment, destination())
        // Back pops to the welcome destination before the next button is tapped.
        back()
        tap(R.id.btnLogin)
        assertEquals(R.id.loginFragment, destination())
        back()
        tap(R.id.btnClose)
        until { device.top as? MainActivity }
        // Once MainActivity is on top, the welcome activity has been destroyed.
        assertTrue(welcome.isDestroyed)
    }

    @Test
    fun logInChecksTheFieldsShowsTheServerMessageThenSignsInAndCloses() {
        // A push token from Firebase.
        UserPreferences.fcmToken = "fcm-carlos"
        tap(R.id.btnLogin)
        tap(R.id.loginForgotPassword)
        // Forgot-password hands on exactly one intent so far, a view of the account page.
        assertEquals("https://accounts.discount-card.example/Account/ForgotPassword", device.handedOn.single().dataString)

        tap(R.id.btnLogin)
        // Empty fields: both errors show, with no progress bar and no toast, so nothing was sent.
        assertEquals("Este campo es obligatorio", error(R.id.logInputEmail))
        assertEquals("Este campo es obligatorio", error(R.id.logInputPassword))
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        assertNull(ShadowToast.getTextOfLatestToast())

        type(R.id.loginEmail, "carlos.ruiz@example.com")
        type(R.id.loginPassword, "carlos1985x")
        tap(R.id.btnLogin)
        // The server refuses the password with the wrong case and its message is toasted; the
        // field error clears and no username is stored.
        toast("Usuario o contraseña incorrectos")
        assertNull(error(R.id.logInputEmail))
        assertNull(UserPreferences.username)

        type(R.id.loginPassword, "Carlos1985x")
        tap(R.id.btnLogin)
        val main = until { device.top as? MainActivity }
        assertEquals("carlos.ruiz@example.com", UserPreferences.username)
        // The password is stored as CryptoHandler.encrypt of its text, so the test relies on that
        // encryption giving the same output each time.
        assertEquals(CryptoHandler.encrypt("Carlos1985x"), UserPreferences.password)
        assertEquals("1002", UserPreferences.userId)
        // The server recorded the stored push token against member 1002.
        assertEquals("1002", TestServer.server.welcome.pushTokens.single { it.token == "fcm-carlos" }.idsocio)
        // The configuration of his selected Oro card came down and colours the main screen.
        assertEquals(2, UserPreferences.idCustomUI)
        val appBar = main.findViewById<View>(R.id.appBarLayout)!!.background as ColorDrawable
        // #8D6E00 matches the gold card's colour in the settings tests.
        assertEquals(Color.parseColor("#8D6E00"), appBar.color)
    }

    @Test
    fun registerWithAVerifiedCardCreatesTheAccountSignsInAndCloses() {
        tap(R.id.btnRegister)
        type(R.id.cardNumber, "5000444455556666")
        // While typing, the field groups digits in fours with dashes; the register screen receives
        // the digits only.
        assertEquals("5000-4444-5555-6666", text(R.id.cardNumber))
        tap(R.id.btnClose)
        // Verification runs on the server, so the test waits for the register destination.
        until { destination().takeIf { it == R.id.registerFragment } }
        assertEquals("5000444455556666", text(R.id.cardNumber))
        // For a card with no pre-registration, the fields stay editable.
        assertTrue(view<View>(R.id.registerName).isEnabled)

        type(R.id.registerName, "Luisa")
        type(R.id.registerLastName, "Pérez")
        type(R.id.registerEmail, "luisa.perez@example.com")
        type(R.id.registerEmail2, "luisa.perez@example.com")
        type(R.id.registerPassword, "Luisa2024")
        // Spinner position 2 reaches the server as genero 2.
        view<Spinner>(R.id.registerGender).setSelection(2)
        tap(R.id.registerBirthday)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 1 is February: shown as 03/02/1992 and stored
        // as 1992-02-03T00:00:00.
        picker.updateDate(1992, 1, 3)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        device.settle(quietMs = 100)
        assertEquals("03/02/1992", text(R.id.registerBirthday))
        tap(R.id.btnCreate)

        // The welcome toast shows while the screen stays responsive; it closes two seconds later.
        toast("¡Bienvenido, Luisa! Tu cuenta ha sido creada")
        // The welcome screen is not finishing while the toast shows; it closes later.
        assertFalse(welcome.isFinishing)
        until { device.top as? MainActivity }
        assertEquals("luisa.perez@example.com", UserPreferences.username)
        // Exactly one server member must carry the stored user id.
        val member = TestServer.server.state.members.single { it.idsocio == UserPreferences.userId }
        assertEquals(listOf("Luisa", "Pérez", "1992-02-03T00:00:00", 2, "5000444455556666"),
            listOf(member.nombre, member.paterno, member.fechanacimiento, member.genero, member.tarjetas.single().numtarjeta))
        assertEquals(2, UserPreferences.idCustomUI)
    }

    @Test
    fun cardVerificationGroupsTheDigitsRefusesUnknownOrTakenCardsAndLocksAPreRegistration() {
        tap(R.id.btnRegister)
        val card = view<EditText>(R.id.cardNumber)
        card.setText("1234")
        // Four digits get no dash. Appending five more gives 1234-5678-9 with the cursor at the
        // end.
        assertEquals("1234", card.text.toString())
        card.text.append("56789")
        assertEquals("1234-5678-9", card.text.toString())
        assertEquals(card.length(), card.selectionEnd)
        // Deleting index 10, the 9, also drops the dash left trailing, giving 1234-5678.
        card.text.delete(10, 11)
        assertEquals("1234-5678", card.text.toString())
        // A field holding only dashes sends nothing: no progress bar and no toast.
        card.setText("--")
        tap(R.id.btnClose)
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        assertNull(ShadowToast.getTextOfLatestToast())

        card.setText("4000123412341234")
        tap(R.id.btnClose)
        // A taken card and an unknown card each toast the server's message, and the screen stays
        // on verification.
        toast("La tarjeta ya está registrada")
        card.setText("4000999")
        tap(R.id.btnClose)
        toast("El número de tarjeta no es válido")
        assertEquals(R.id.verifyCardFragment, destination())

        // A pre-registered card fills the form from the server and locks it, with the gender
        // spinner set to position 1 and disabled.
        card.setText("4000111122223333")
        tap(R.id.btnClose)
        until { destination().takeIf { it == R.id.registerFragment } }
        assertEquals(listOf("Jorge", "Ramírez", "Soto", "02/11/1978"),
            listOf(R.id.registerName, R.id.registerLastName, R.id.registerLastName2, R.id.registerBirthday).map(::text))
        assertFalse(view<View>(R.id.registerName).isEnabled || view<View>(R.id.registerBirthday).isEnabled)
        val gender = view<Spinner>(R.id.registerGender)
        assertEquals(1, gender.selectedItemPosition)
        assertFalse(gender.isEnabled)
    }
}
