/*
 * Robolectric tests for the periodic token refresh. Each test sets the stored preferences, then
 * runs the refresh through WorkManager and judges it by the requests the test server recorded and
 * by the token left in preferences. The before-step restarts the server and marks onboarding as
 * shown, so every test launches as a returning user. The refresh logs in only when a username and
 * encrypted password are stored.
 */
package mx.com.ixlefen.tdu.workers

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import kotlin.concurrent.thread
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import mx.com.ixlefen.tdu.ui.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RefreshTokenWorkerTest {
    private val device = Device()

    @Before
    fun returningUser() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
    }

    /**
     * Starts the app and clears the token its start stored. Then lets the period pass as a device's clock would (the work's
     * last enqueue time goes back by its interval; WorkManager delays periodic work that is not due) and has WorkManager
     * run the periodic work MainActivity enqueued, as its job would. Answers the requests the server saw meanwhile.
     */
    private fun runPeriodicRefresh(): List<String> {
        device.launch(LauncherActivity::class.java)
        device.settle()
        UserPreferences.token = null
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        // single() fails the test unless launching enqueued exactly one work entry under this
        // unique name.
        val id = workManager.getWorkInfosForUniqueWork("refresh_token_periodic_workder").get().single().id
        // join() ensures the backdated enqueue time is stored before startWork reads the spec.
        thread {
            val workSpecs = workManager.workDatabase.workSpecDao()
            val spec = workSpecs.getWorkSpec(id.toString())!!
            workSpecs.setLastEnqueuedTime(spec.id, spec.lastEnqueueTime - spec.intervalDuration)
        }.join()
        return sent {
            workManager.startWork(StartStopToken(WorkGenerationalId(id.toString(), 0)))
            Thread.sleep(200)
            val end = System.currentTimeMillis() + 20000
            // Polls for up to 20 seconds, stopping once the processor no longer lists the id.
            // Idling the main looper lets main-thread callbacks queued by the work run.
            while (workManager.processor.isEnqueued(id.toString()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // A finished periodic run goes back to ENQUEUED rather than SUCCEEDED, so this
            // confirms the run completed and was rescheduled.
            assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(id).get().state)
        }
    }

    @Test
    fun theRefreshStoresAFreshTokenForTheStoredCredentials() {
        UserPreferences.username = "ana.lopez@example.com"
        UserPreferences.password = CryptoHandler.encrypt("AnaTdu2024")
        val requests = runPeriodicRefresh()
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /api/TDU/login -> 200") })
        assertNotNull(UserPreferences.token)
    }

    @Test
    fun withoutCredentialsTheRefreshSendsNothing() {
        val requests = runPeriodicRefresh()
        assertTrue(requests.toString(), requests.none { "/api/TDU/login" in it })
        assertNull(UserPreferences.token)
    }
}
