/*
 * Robolectric tests that start the app from its launcher activity and check where MainActivity
 * ends up for a guest and for a signed-in user. Each test begins against a freshly restarted stub
 * server with onboarding marked as done. It then reads the navigation host's current destination
 * and the bottom bar.
 */
package mx.com.ixlefen.tdu

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()

    @Before
    fun onboarded() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
    }

    /**
     * Launches the launcher, lets queued work settle and expects exactly one MainActivity among
     * the started activities; single() fails the test on zero or several.
     */
    private fun start(): MainActivity {
        device.launch(LauncherActivity::class.java)
        device.settle()
        return device.activities.filterIsInstance<MainActivity>().single()
    }

    /**
     * The nav host's current destination id; the !! fails the test if navigation has not reached
     * any destination.
     */
    private fun destination(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun aGuestGetsWelcomeOverTheStartDestinationAndTheTokenRefreshIsEnqueued() {
        val main = start()
        assertTrue(device.top is WelcomeActivity)
        assertEquals(app.getString(R.string.welcome_guest), device.top.intent.getStringExtra("closebutton"))
        assertEquals(R.id.directoryListFragment, destination(main))
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.size())
        // The periodic token refresh is looked up by its unique work name, which must match the
        // name the app enqueues it under.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("refresh_token_periodic_workder").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        // A later start keeps the enqueued refresh, and with it its period.
        device.launch(LauncherActivity::class.java)
        device.settle()
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work.single().id).get()!!.state)
    }

    @Test
    fun aSignedInUserLandsOnMyCard() {
        UserPreferences.username = "ana.lopez@example.com"
        // Stored credentials mark the user as signed in, with the password kept in the SHA-256
        // form that CryptoHandler produces.
        UserPreferences.password = CryptoHandler.encrypt("AnaTdu2024")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = start()
        assertTrue(device.top is MainActivity)
        assertEquals(R.id.myCardFragment, main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        assertEquals(R.id.myCardFragment, destination(main))
    }
}
