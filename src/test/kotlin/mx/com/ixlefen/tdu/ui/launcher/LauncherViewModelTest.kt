/*
 * Tests when LauncherViewModel sets the add-card prompt flag after the initial configuration
 * download. promptsToAddACard restarts the server, stores credentials, starts the download and
 * polls until resultDownload has a value or 20 seconds pass, then returns
 * UserPreferences.shouldOpenCardDialog. The attempt count and the last attempt date stay in
 * preferences across calls within the test, so the order of the assertions matters.
 */
package mx.com.ixlefen.tdu.ui.launcher

import android.content.Context
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CryptoHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {
    private fun promptsToAddACard(email: String, password: String): Boolean {
        TestServer.restart()
        UserPreferences.username = email
        UserPreferences.password = CryptoHandler.encrypt(password)
        val viewModel = LauncherViewModel(ApiHelper(RetrofitClient.apiService))
        viewModel.getInitialConfiguration()
        val end = System.currentTimeMillis() + 20000
        while (viewModel.resultDownload.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background work time to progress between looper idles.
            Thread.sleep(20)
        }
        return UserPreferences.shouldOpenCardDialog
    }

    /**
     * Overwrites the stored last-attempt date in the format dd/MM/yyyy HH:mm:ss, moved back by
     * days × 86,400,000 ms. For example, 3 days moves it back 259,200,000 ms. commit writes
     * synchronously, so the next download reads the new date.
     */
    private fun lastAttemptDaysAgo(days: Int) =
        RuntimeEnvironment.getApplication().getSharedPreferences("mx.com.ixlefen.TDU.UserPreferences", Context.MODE_PRIVATE)
            .edit().putString("ADDCARD_DATE_ATTEMPT", SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                .format(Date(System.currentTimeMillis() - days * 86_400_000L))).commit()

    @Test
    fun theAddCardPromptNeedsAnExpiredCardFewerThanNineAttemptsAndTwoDaysSinceTheLast() {
        // One account's card is expired and gets the prompt; the other account's card does not.
        assertEquals(true, promptsToAddACard("maria.fernandez@example.com", "MariaTdu99"))
        assertEquals(false, promptsToAddACard("ana.lopez@example.com", "AnaTdu2024"))

        UserPreferences.setAddCardAttempt()
        // One attempt made one day ago is too recent, so there is no prompt.
        lastAttemptDaysAgo(1)
        assertEquals(false, promptsToAddACard("maria.fernandez@example.com", "MariaTdu99"))

        // Eight more attempts make nine in total, so even three days later the count blocks the
        // prompt.
        repeat(8) { UserPreferences.setAddCardAttempt() }
        lastAttemptDaysAgo(3)
        assertEquals(false, promptsToAddACard("maria.fernandez@example.com", "MariaTdu99"))
    }
}
