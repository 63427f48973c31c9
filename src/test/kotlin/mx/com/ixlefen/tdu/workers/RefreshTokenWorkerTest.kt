package mx.com.ixlefen.tdu.workers

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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

    /** Starts the app, then has WorkManager run the periodic work MainActivity enqueued, as its job would. */
    private fun runPeriodicRefresh() {
        device.launch(LauncherActivity::class.java)
        device.settle()
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val id = workManager.getWorkInfosForUniqueWork("refresh_token_periodic_workder").get().single().id
        workManager.startWork(StartStopToken(WorkGenerationalId(id.toString(), 0)))
        Thread.sleep(200)
        val end = System.currentTimeMillis() + 20000
        while (workManager.processor.isEnqueued(id.toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(id).get().state)
    }

    @Test
    fun theRefreshStoresAFreshTokenForTheStoredCredentials() {
        UserPreferences.username = "ana.lopez@example.com"
        UserPreferences.password = CryptoHandler.encrypt("AnaTdu2024")
        runPeriodicRefresh()
        val startToken = UserPreferences.token!!
        runPeriodicRefresh()
        assertNotEquals(startToken, UserPreferences.token)
    }

    @Test
    fun withoutCredentialsTheRefreshSendsNothing() {
        runPeriodicRefresh()
        assertNull(UserPreferences.token)
    }
}
