/*
 * Checks the settings screen for signed-in members and after logout. It goes through
 * SettingsScreen, which signs in, opens the Settings tab and reads rows from the profile, cards
 * and contact lists. Dialog buttons are pressed on the latest AlertDialog and followed by idle, so
 * server calls and UI updates finish before anything is asserted. One test calls ApiHelper
 * directly under runBlocking to check card switching on the server. The colour stored under key
 * C17 in UserPreferences, together with the app bar background, shows which card's style is
 * active.
 */
package mx.com.ixlefen.tdu.ui.settings

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.service.dto.TDUTarjetaDigital
import mx.com.ixlefen.tdu.ui.about.AboutFragment
import mx.com.ixlefen.tdu.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private val classic = "4000 1234 1234 5678"
    private val gold = "5000 9876 5432 1098"

    /**
     * Takes Robolectric's most recent dialog; the cast fails the test if that dialog is not an
     * AlertDialog.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(s: SettingsScreen, button: Int) {
        dialog().getButton(button).performClick()
        s.idle()
    }

    /**
     * On each card row the activate button is hidden for the card that is currently selected.
     */
    private fun activate(s: SettingsScreen, number: String) = s.card(number).findViewById<View>(R.id.btnActivate)

    @Test
    fun aMemberSeesProfileAndCardsAndActivatingAnotherCardRestylesTheApp() {
        val s = SettingsScreen(device, "carlos.ruiz@example.com", "Carlos1985x")
        assertEquals(listOf("Mi Cuenta", "Carlos Ruiz Méndez", "05/03/1985", "carlos.ruiz@example.com", "Contraseña", "Cerrar Sesión"),
            s.texts(R.id.profileList))
        // This member has four card rows.
        assertEquals(4, s.list(R.id.cardsList).childCount)
        // At first the gold card is active: its button is hidden and the stored colour is #8D6E00.
        assertEquals(View.GONE, activate(s, gold).visibility)
        assertEquals("#8D6E00", UserPreferences.getAnyCustomUIByKey("C17"))

        activate(s, classic).performClick()
        assertEquals("Activación de Tarjeta TDU", dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // Cancelling leaves the selection as it was, so the classic card's button stays visible.
        press(s, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(View.VISIBLE, activate(s, classic).visibility)

        activate(s, classic).performClick()
        // Confirming swaps the selection. Both the stored colour and the live app bar become
        // #C62828 without a relaunch.
        press(s, DialogInterface.BUTTON_POSITIVE)
        assertEquals(View.GONE, activate(s, classic).visibility)
        assertEquals(View.VISIBLE, activate(s, gold).visibility)
        assertEquals("#C62828", UserPreferences.getAnyCustomUIByKey("C17"))
        val appBar = s.main.findViewById<View>(R.id.appBarLayout).background as ColorDrawable
        assertEquals(Color.parseColor("#C62828"), appBar.color)
    }

    @Test
    fun aSwitchKeepsExactlyOneCardSelectedAndRefusesAnotherMembersCard() = runBlocking {
        TestServer.restart()
        // signIn gives null when it succeeds.
        assertNull(AuthController.signIn("carlos.ruiz@example.com", "Carlos1985x"))
        val api = ApiHelper(RetrofitClient.apiService)
        // The cast to Success throws, failing the test, on an Error. The result is the ids of the
        // cards flagged selectedByUser.
        fun selected(r: ApiResult<List<TDUTarjetaDigital>>) = (r as ApiResult.Success).data.filter { it.selectedByUser }.map { it.id }
        // Exactly one card, 502, is selected after the switch, and the member's current card
        // number comes back without spaces.
        assertEquals(listOf(502), selected(api.switchCards(502)))
        assertEquals("4000123412345678", (api.getMiTarjeta() as ApiResult.Success).data.tarjetaDigital!!.numtarjeta)
        // Card 501 belongs to another member. The switch is refused with the server's message, and
        // 502 stays the only selected card.
        assertEquals("La tarjeta no pertenece a tu cuenta", (api.switchCards(501) as ApiResult.Error).error.errorMessage)
        assertEquals(listOf(502), selected(api.getCards()))
    }

    @Test
    fun contactRowsHandOnTheBrowserAndTheCallAndOpenAboutAndTheTutorial() {
        val s = SettingsScreen(device, "ana.lopez@example.com", "AnaTdu2024")
        val web = "https://www.discount-card.example/"
        // Six rows: a header, then the entries.
        assertEquals(listOf("Contacto TDU", "Sugerencias", "5550100000", web, "Acerca de", "Ver tutorial"), s.texts(R.id.contactList))
        s.tap(R.id.contactList, "Sugerencias")
        s.tap(R.id.contactList, web)
        // The phone row asks for the call permission first; refused, it says so; granted, it calls.
        fun answer(result: Int) {
            s.tap(R.id.contactList, "5550100000")
            val request = shadowOf(device.top).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
            // The grant is recorded before the result is delivered, so any later permission check
            // sees it.
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            device.top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            s.idle()
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("No se puede ejecutar la operación.", ShadowToast.getTextOfLatestToast())
        answer(PackageManager.PERMISSION_GRANTED)
        // A permission request is handed on as an intent with no data. It appears twice below,
        // once per answer.
        val ask = "android.content.pm.action.REQUEST_PERMISSIONS" to null
        // The expected order of intents: Sugerencias opens the contact page, then the web row, the
        // two permission requests, and last the call.
        assertEquals(listOf(Intent.ACTION_VIEW to "https://www.discount-card.example/contacto", Intent.ACTION_VIEW to web,
            ask, ask, Intent.ACTION_CALL to "tel:5550100000"), device.handedOn.map { it.action to it.dataString })

        s.tap(R.id.contactList, "Acerca de")
        assertTrue(s.shown is AboutFragment)
        // Back returns to settings, so the tutorial row can be tapped.
        s.main.onBackPressedDispatcher.onBackPressed()
        s.idle()
        s.tap(R.id.contactList, "Ver tutorial")
        assertTrue(device.top is OnboardingActivity)
    }

    @Test
    fun loggingOutEndsTheSessionClearsItAndLeavesOnlyTheContactRows() {
        val s = SettingsScreen(device, "carlos.ruiz@example.com", "Carlos1985x")
        // The token is kept so the server can be asked about it after logout.
        val old = UserPreferences.token!!
        s.tap(R.id.profileList, "Cerrar Sesión")
        assertEquals("¿Estas seguro(a) de querer cerrar la sesión?", dialog().findViewById<TextView>(android.R.id.message)!!.text)
        press(s, DialogInterface.BUTTON_POSITIVE)

        // Username, password, user id and token are all cleared.
        assertEquals(listOf(null, null, null, null), with(UserPreferences) { listOf(username, password, userId, token) })
        assertEquals(0, s.list(R.id.profileList).childCount)
        assertEquals(0, s.list(R.id.cardsList).childCount)
        assertEquals(6, s.list(R.id.contactList).childCount)
        // After logout the stored colour is #C62828.
        assertEquals("#C62828", UserPreferences.getAnyCustomUIByKey("C17"))
        // A raw request to the server base URL from the tdu.api.url system property, with the old
        // token; a 400 shows the server no longer accepts it.
        val profile = URL(System.getProperty("tdu.api.url") + "api/TDU/perfil").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer $old")
        assertEquals(400, profile.responseCode)
    }

    @Test
    fun aLogoutTheServerRefusesShowsItsMessageAndKeepsTheUserSignedIn() {
        val s = SettingsScreen(device, "ana.lopez@example.com", "AnaTdu2024")
        // Restarting the server after sign-in drops the session there, so the logout is refused.
        // The toast shows, and the username and the six profile rows remain.
        TestServer.restart()
        s.tap(R.id.profileList, "Cerrar Sesión")
        press(s, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Sesión no válida, inicia sesión de nuevo", ShadowToast.getTextOfLatestToast())
        assertEquals("ana.lopez@example.com", UserPreferences.username)
        assertEquals(6, s.list(R.id.profileList).childCount)
    }
}
