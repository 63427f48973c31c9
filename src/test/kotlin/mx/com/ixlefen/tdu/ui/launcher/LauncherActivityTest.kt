/*
 * Checks LauncherActivity's start-up against TestServer, which is restarted before each test. It
 * covers the configuration download, where start-up leads on a first and on a later start, how
 * configured colours reach MainActivity, the server-down case and a pause during the download.
 * device.settle runs the app until it is quiet and returns the top activity. device.shown lists
 * the names of started activities in order.
 */
package mx.com.ixlefen.tdu.ui.launcher

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val device = Device()

    @Before
    fun freshServer() = TestServer.restart()

    @Test
    fun firstStartStoresTheConfigurationAndItsFilesThenOpensOnboarding() {
        device.launch(LauncherActivity::class.java)
        assertTrue(device.settle() is OnboardingActivity)
        // After the first start, configuration values can be read by key, and the stored
        // configuration id is 1.
        assertEquals("#C62828", UserPreferences.getAnyCustomUIByKey("C17"))
        assertEquals(1, UserPreferences.idCustomUI)
        // The downloaded header lands under filesDir/ui-downloads with content, and CustomUIHelper
        // returns that same file.
        val header = File(RuntimeEnvironment.getApplication().filesDir, "ui-downloads/header.png")
        assertTrue(header.length() > 0)
        assertEquals(header.absolutePath, CustomUIHelper.getHeader()!!.path)
    }

    @Test
    fun laterStartOpensTheMainScreenInTheConfiguredColours() {
        // With onboarding already seen, the launcher opens MainActivity instead of onboarding.
        UserPreferences.hasOnboardingShowed = true
        device.launch(LauncherActivity::class.java)
        device.settle()
        assertEquals(listOf("LauncherActivity", "MainActivity"), device.shown.take(2))
        val main = device.activities.filterIsInstance<MainActivity>().single()
        val appBar = main.findViewById<android.view.View>(R.id.appBarLayout).background as ColorDrawable
        // The configured colour strings are parsed and compared with the app bar's ColorDrawable
        // and with the default colour of the bottom navigation GradientDrawable's colour state
        // list.
        assertEquals(Color.parseColor(UserPreferences.getAnyCustomUIByKey("C17")), appBar.color)
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).background as GradientDrawable
        assertEquals(Color.parseColor(UserPreferences.getAnyCustomUIByKey("C37")), bottomNav.color!!.defaultColor)
    }

    @Test
    fun withTheServerDownTheLauncherShowsTheErrorStaysAndKeepsAMembersCredentials() {
        UserPreferences.username = "ana.lopez@example.com"
        // The stored password goes through CryptoHandler, just as the app stores it.
        UserPreferences.password = CryptoHandler.encrypt("AnaTdu2024")
        // Stopping the server makes the configuration download fail.
        TestServer.stop()
        device.launch(LauncherActivity::class.java)
        val launcher = device.settle()
        assertTrue(launcher is LauncherActivity)
        assertEquals("Error en la descarga de la configuración", launcher.findViewById<TextView>(R.id.txtVersion).text)
        // No other activity is started after the failure.
        assertEquals(listOf("LauncherActivity"), device.shown)
        // The login could not be checked, which is not a refusal: the member stays signed in.
        assertTrue(AuthController.isSignedIn())
    }

    @Test
    fun aPauseWhileTheConfigurationDownloadsMovesOnOnlyOnceItArrives() {
        val launcher = device.launch(LauncherActivity::class.java)
        // Pausing and resuming right after launch, while the download is still running, must not
        // start anything by itself.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(launcher); callActivityOnResume(launcher) }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        // Once the download arrives, onboarding starts exactly once.
        assertTrue(device.settle() is OnboardingActivity)
        assertEquals(listOf("LauncherActivity", "OnboardingActivity"), device.shown)
    }
}
