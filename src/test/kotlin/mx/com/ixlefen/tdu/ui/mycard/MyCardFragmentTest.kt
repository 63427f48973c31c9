/*
 * Tests MyCardFragment through the whole app. startAs stores a member's encrypted credentials,
 * optionally grants location, simulates a location in Roma Norte, launches LauncherActivity and
 * waits for MainActivity, and also for the card's benefits when location is granted. myCard, list
 * and row find the fragment under the nav host and its list. Tests cover the card face, the
 * permission panel, the guest and signed-out dialogs, the add-card prompt, redemption by type,
 * favourites and a card edition with one image. Each checks results on screen, in UserPreferences,
 * in the intents in device.handedOn and on TestServer.
 */
package mx.com.ixlefen.tdu.ui.mycard

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.addcard.AddCardFragment
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyCardFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private val api by lazy { ApiHelper(RetrofitClient.apiService) }

    @Before
    fun returningUser() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
    }

    /**
     * Passes only the condition, so Device's default timeout applies.
     */
    private fun settleUntil(done: () -> Boolean) = device.until(done = done)

    private fun myCard(): MyCardFragment {
        // single() fails if there is no MainActivity or more than one.
        val main = device.activities.filterIsInstance<MainActivity>().single()
        val host = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<MyCardFragment>().single()
    }

    private fun list() = myCard().requireView().findViewById<RecyclerView>(R.id.benefitsList)

    /** Starts the app for a member at a device location (Roma Norte, Mexico City) and waits for the card's benefits. */
    private fun startAs(email: String, password: String, granted: Boolean = true) {
        UserPreferences.username = email
        UserPreferences.password = CryptoHandler.encrypt(password)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 19.4194; longitude = -99.1617; time = System.currentTimeMillis()
        })
        device.launch(LauncherActivity::class.java)
        // Without permission the list stays empty, so only MainActivity is awaited.
        settleUntil { device.activities.any { it is MainActivity } && (!granted || (list().adapter?.itemCount ?: 0) > 0) }
    }

    /** The row of the benefit with [id], laid out. */
    private fun row(id: Int): View {
        val adapter = list().adapter as MyCardListAdapter
        val position = adapter.currentList.indexOfFirst { it.benefitId == id }
        // RecyclerView binds only the rows near the screen, so the row is scrolled into view and
        // the test waits for its holder before returning it.
        list().scrollToPosition(position)
        settleUntil { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Reads the title through AppCompat's alertTitle view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun aMemberSeesTheCardFaceAndTheBenefitsNearTheDevice() {
        startAs("ana.lopez@example.com", "AnaTdu2024")
        val view = myCard().requireView()
        assertEquals("4000 1234 1234 1234", view.findViewById<TextView>(R.id.cardNumber).text.toString())
        assertEquals("12/30", view.findViewById<TextView>(R.id.cardValidity).text.toString())
        assertEquals("ANA LOPEZ GARCIA", view.findViewById<TextView>(R.id.cardHolderName).text.toString())
        val cells = (list().adapter as MyCardListAdapter).currentList
        // The first two cells are the branch at the device's location and can come in either
        // order, hence the sort; the online-only benefit comes last.
        assertEquals(listOf(101, 107), cells.take(2).map { it.benefitId }.sorted()) // the branch at the device's location
        assertEquals(104, cells.last().benefitId) // online only, no branch
        assertEquals(6, cells.size)
    }

    @Test
    fun withLocationRefusedThePermissionPanelShowsAndLeadsToTheAppSettings() {
        startAs("ana.lopez@example.com", "AnaTdu2024", granted = false)
        // Because location was not granted, the app asked for it, and Robolectric records that
        // request as an intent.
        val request = device.handedOn.last()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        // Delivers a denial for fine location straight to the top activity.
        device.top.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        settleUntil { myCard().view?.findViewById<View>(R.id.layoutPermission)?.visibility == View.VISIBLE }
        val view = myCard().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutPermission).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutBenefits).visibility)
        view.findViewById<View>(R.id.btnSettings).performClick()
        device.settle(quietMs = 300)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, device.handedOn.last().action)
    }

    @Test
    fun aGuestOpeningMyCardIsAskedToLogInOrBuyACard() {
        device.launch(LauncherActivity::class.java)
        settleUntil { device.top is WelcomeActivity }
        // Closing the welcome screen lets a guest continue to MainActivity.
        device.top.findViewById<View>(R.id.btnClose).performClick()
        settleUntil { device.top is MainActivity }
        device.top.findViewById<View>(R.id.myCardFragment).performClick()
        device.settle(quietMs = 300)
        val dialog = latestAlert()
        assertEquals("Mi Tarjeta", dialog.title())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        device.settle(quietMs = 300)
        assertEquals(Intent.ACTION_VIEW, device.handedOn.last().action)
        // The negative button opens the URL stored in the configuration under that key.
        assertEquals(UserPreferences.getAnyCustomUIByKey("T12"), device.handedOn.last().dataString)
    }

    @Test
    fun anExpiredCardPromptsForANewCardWhichTheServerAdds() {
        startAs("maria.fernandez@example.com", "MariaTdu99")
        // Runs three seconds of main-looper time so the delayed prompt appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val prompt = myCard().childFragmentManager.findFragmentByTag("addCardDialog") as AddCardFragment
        val dialog = prompt.requireDialog()
        val number = dialog.findViewById<EditText>(R.id.cardNumber)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.expiredMessageLabel).visibility)

        // Saving with an empty number leaves the dialog open.
        dialog.findViewById<View>(R.id.btnSave).performClick() // nothing typed: the dialog stays
        assertTrue(dialog.isShowing)
        number.setText("4000111122223333")
        // The field inserts a dash after every four digits as they are typed.
        assertEquals("4000-1111-2222-3333", number.text.toString())
        dialog.findViewById<View>(R.id.btnSave).performClick()
        settleUntil { !dialog.isShowing && myCard().requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // A successful add clears the flag, counts one attempt, and the server stores the number
        // without dashes.
        assertFalse(UserPreferences.shouldOpenCardDialog)
        assertEquals(1, UserPreferences.addCardAttempts)
        val card = (runBlocking { api.getMiTarjeta() } as ApiResult.Success).data.tarjetaDigital!!
        assertEquals("4000111122223333", card.numtarjeta)
    }

    @Test
    fun cancellingTheAddCardDialogCountsOneAttempt() {
        startAs("ana.lopez@example.com", "AnaTdu2024")
        // Shows the dialog by hand, because this member's card is not expired and gets no prompt.
        AddCardFragment().show(myCard().childFragmentManager, "addCardDialog")
        device.settle(quietMs = 300)
        val prompt = myCard().childFragmentManager.findFragmentByTag("addCardDialog") as AddCardFragment
        prompt.requireDialog().findViewById<View>(R.id.btnCancel).performClick()
        device.settle(quietMs = 300)
        assertEquals(1, UserPreferences.addCardAttempts)
    }

    @Test
    fun theRedeemControlAnswersByRedemptionType() {
        startAs("ana.lopez@example.com", "AnaTdu2024")
        // Benefit 102 redeems with the physical card, 104 through a web link and 101 with the
        // digital card, and each gives a different response.
        row(102).findViewById<View>(R.id.imgRedem).performClick() // physical card: a message
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Tarjeta física", latestAlert().title())
        latestAlert().dismiss()

        row(104).findViewById<View>(R.id.imgRedem).performClick() // web link: the browser
        settleUntil { device.handedOn.isNotEmpty() }
        assertEquals("https://www.viajes-horizonte.example/tdu", device.handedOn.last().dataString)

        row(101).findViewById<View>(R.id.imgRedem).performClick() // digital card
        settleUntil { device.top is DigitalCardActivity }
        assertTrue(device.top is DigitalCardActivity)
    }

    @Test
    fun anExpiredCardsRedemptionIsRefusedWithTheServersReason() {
        startAs("maria.fernandez@example.com", "MariaTdu99")
        row(102).findViewById<View>(R.id.imgRedem).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's refusal text is shown as a toast, and the digital card does not open.
        assertEquals("Tu tarjeta está vencida. Agrega una tarjeta vigente para usar tus beneficios.", ShadowToast.getTextOfLatestToast())
        assertFalse(device.top is DigitalCardActivity)
    }

    @Test
    fun afterTheSessionEndsTheRedeemControlOffersLogInOrBuyingACard() {
        startAs("ana.lopez@example.com", "AnaTdu2024")
        // Signing out after the screen has loaded makes the next redeem tap show the log-in or buy
        // dialog; its positive button leads to WelcomeActivity.
        AuthController.signOut()
        row(101).findViewById<View>(R.id.imgRedem).performClick()
        val dialog = latestAlert()
        assertEquals(app.getString(R.string.dialog_redemption_title), dialog.title())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { device.top is WelcomeActivity }
        assertTrue(device.top is WelcomeActivity)
    }

    @Test
    fun theHeartAddsAndRemovesAFavouriteOnTheServer() {
        startAs("ana.lopez@example.com", "AnaTdu2024")
        fun favourites() = (runBlocking { api.getFavoritos() } as ApiResult.Success).data.map { it.beneficio!!.id }
        // Tapping the heart once adds 105 on the server and locally, and tapping it again removes
        // it with no dialog shown.
        row(105).findViewById<View>(R.id.imgFav).performClick()
        settleUntil { UserPreferences.userFavorites?.favorites?.contains(105) == true }
        assertEquals(listOf(105), favourites())
        assertEquals(listOf(105), UserPreferences.userFavorites!!.favorites)

        row(105).findViewById<View>(R.id.imgFav).performClick()
        settleUntil { UserPreferences.userFavorites?.favorites?.isEmpty() == true }
        assertEquals(emptyList<Int>(), favourites())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun anEditionWithOnlyItsFaceImageShowsOnMyCardAndOnTheDigitalCard() {
        val state = TestServer.server.state
        val images = state.ediciones.getValue(state.stock.getValue("4000123412341234").idedicion).imagenes as MutableList<*>
        // Trims the edition's image list on the server's in-memory state down to its first image
        // before the app starts.
        while (images.size > 1) images.removeAt(images.size - 1)
        startAs("ana.lopez@example.com", "AnaTdu2024")
        assertEquals("4000 1234 1234 1234", myCard().requireView().findViewById<TextView>(R.id.cardNumber).text.toString())
        row(101).findViewById<View>(R.id.imgRedem).performClick()
        settleUntil { device.top is DigitalCardActivity }
        val card = device.top
        // The second page of the card pager shows the redeemed benefit's store name.
        card.findViewById<ViewPager2>(R.id.pagerCard).currentItem = 1
        settleUntil { card.findViewById<View>(R.id.cardStoreName) != null }
        assertEquals("La Cocina de Doña Lupe", card.findViewById<TextView>(R.id.cardStoreName).text.toString())
    }

    @Test
    fun leavingMyCardBeforeTheAddCardPromptShowsItOnTheNextVisit() {
        UserPreferences.username = "maria.fernandez@example.com"
        UserPreferences.password = CryptoHandler.encrypt("MariaTdu99")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        device.launch(LauncherActivity::class.java)
        // Returns null at any step where MainActivity, the nav host or a single MyCardFragment is
        // missing.
        fun shown() = ((device.top as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.my_nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<MyCardFragment>()?.singleOrNull()
        settleUntil { shown()?.view != null }
        val main = device.top as MainActivity
        // What would end the app on a device: an exception that reaches the main thread's handler.
        val crashes = mutableListOf<Throwable>()
        // Catches exceptions that reach the main thread's handler instead of letting them escape;
        // finally removes the handler again.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Leaves before the prompt's delay ends, and the four-second idle lets that delay pass
            // while another screen is showing.
            main.findViewById<View>(R.id.directoryListFragment).performClick() // within the prompt's three seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            main.findViewById<View>(R.id.myCardFragment).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // After a second visit and four more seconds, the prompt is showing on the new
        // MyCardFragment.
        assertTrue(shown()!!.childFragmentManager.findFragmentByTag("addCardDialog") is AddCardFragment)
    }
}
