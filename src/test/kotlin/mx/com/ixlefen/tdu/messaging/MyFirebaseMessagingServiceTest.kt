/*
 * Drives the Firebase messaging service with hand-built intents. It checks the notifications the
 * service posts, where their tap leads, and how a new push token is stored and reported. Each test
 * starts from a restarted stub server, and notifications are read back through Robolectric's
 * shadow of the NotificationManager.
 */
package mx.com.ixlefen.tdu.messaging

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    /**
     * A getter, so each read lists the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun server() = TestServer.restart()

    /** What Firebase's receiver hands the service for a data message. */
    private fun deliver(vararg data: Pair<String, String>) {
        // Each delivery carries its own message id, built from nanoTime.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${System.nanoTime()}")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        // Each delivery builds and creates a new service instance, so no state is carried in the
        // service object between messages.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    /**
     * Sends the NEW_TOKEN intent that hands the service a refreshed token.
     */
    private fun newToken(token: String) = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    @Test
    fun aMessageIsNotifiedWithItsImageAndItsTapOpensTheHotDealsTab() {
        UserPreferences.hasOnboardingShowed = true
        deliver("title" to "Nuevo beneficio", "message" to "2x1 en cines", "idBeneficio" to "7",
            "imageURL" to TestServer.server.baseUrl + "files/header.png")
        val notification = notifications.single()
        assertEquals("mx.com.ixlefen.TDU.ANDROID", notification.channelId)
        assertEquals("Nuevo beneficio", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("2x1 en cines", notification.extras.getString(Notification.EXTRA_TEXT))
        // The large icon is expected from the image at imageURL, served by the stub server.
        assertNotNull(notification.getLargeIcon())

        device.launch(shadowOf(notification.contentIntent).savedIntent)
        val main = device.settle() as MainActivity
        assertEquals(R.id.hotdealsListFragment, main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        // The message's idBeneficio ends up stored as an int.
        assertEquals(7, UserPreferences.openIdBeneficio)
    }

    @Test
    fun aSecondMessageBeforeTheTapOpensItsOwnBenefit() {
        deliver("title" to "Uno", "message" to "Primero", "idBeneficio" to "7")
        deliver("title" to "Dos", "message" to "Segundo", "idBeneficio" to "8")
        // Only one notification remains, and its tap intent carries the second message's id, 8,
        // not the first's.
        assertEquals(8, shadowOf(notifications.single().contentIntent).savedIntent.getIntExtra("notification_idbeneficio", 0))
    }

    @Test
    fun aNewTokenIsStoredAndSentToTheServerOnlyForASignedInUser() {
        UserPreferences.hasOnboardingShowed = true
        newToken("token-guest")
        assertEquals("token-guest", UserPreferences.fcmToken)
        // Without a signed-in user, the token is only kept locally and nothing reaches the server.
        assertTrue(TestServer.server.welcome.pushTokens.isEmpty())

        UserPreferences.username = "ana.lopez@example.com"
        UserPreferences.password = CryptoHandler.encrypt("AnaTdu2024")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        device.launch(LauncherActivity::class.java)
        device.settle()
        newToken("token-ana")
        // Settles again so the token upload has reached the stub server before it is checked.
        device.settle()
        assertEquals("token-ana", UserPreferences.fcmToken)
        // Exactly one upload, pairing the member id the stub server holds for the user with the
        // new token.
        assertEquals(listOf("1001" to "token-ana"), TestServer.server.welcome.pushTokens.map { it.idsocio to it.token })
    }

    @Test
    fun theTapTargetsTheLauncherWhenTheAppIsNotRunningAndAMessageWithoutTitleOrTextIsNotShown() {
        // With the app marked as not running, the tap must go through the launcher.
        UserPreferences.appIsRunning = false
        deliver("title" to "Hola", "message" to "Texto")
        assertEquals(LauncherActivity::class.java.name, shadowOf(notifications.single().contentIntent).savedIntent.component!!.className)
        UserPreferences.appIsRunning = true
        // The second message replaces the first notification rather than adding one, as single()
        // shows.
        assertEquals(MainActivity::class.java.name, run {
            deliver("title" to "Hola", "message" to "Texto")
            shadowOf(notifications.single().contentIntent).savedIntent.component!!.className
        })

        // A message missing either its title or its message posts nothing, so the earlier
        // notification is the only one left.
        deliver("message" to "Sin título")
        deliver("title" to "Sin texto")
        assertEquals("Hola", notifications.single().extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notifications.size == 1)
    }
}
