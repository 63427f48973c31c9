/*
 * Checks the favourites screen end to end: a member signs in, favourites are posted to the server
 * through ApiHelper, and the local preference list is seeded with a benefit the server lacks.
 * Opening the screen must then show the server's list and overwrite the local one. Each check
 * reads the same state in three places: the adapter's list, a fresh server GET and
 * UserPreferences. The main field is set only after sign-in, and list and rows read it, so they
 * can only be called after that point.
 */
package mx.com.ixlefen.tdu.ui.favourites

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.ui.launchAsMember
import mx.com.ixlefen.tdu.models.UserFavorites
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.ui.mycard.MyCardFragment
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.sent
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {
    private val device = Device()
    /**
     * Built on first use inside the test, not when the test class is constructed.
     */
    private val api by lazy { ApiHelper(RetrofitClient.apiService) }
    private lateinit var main: MainActivity

    /**
     * Asks the server for the member's favourites and keeps each benefit id. The cast throws if
     * the call did not return ApiResult.Success, and the !! throws on an entry with no beneficio,
     * so either case ends the test.
     */
    private fun serverFavourites() = (runBlocking { api.getFavoritos() } as ApiResult.Success).data.map { it.beneficio!!.id }

    private fun list() = main.view<RecyclerView>(R.id.benefitsList)

    /**
     * Reads the ids the adapter was given, not the laid-out rows, so rows that are not bound are
     * still counted.
     */
    private fun rows() = (list().adapter as FavouritesListAdapter).currentList.map { it.benefitId }

    @Test
    fun j21TheHeartOnMyCardListsTheServersFavouritesAndUnheartingRowsRemovesThem() {
        device.launchAsMember("ana.lopez@example.com", "AnaTdu2024")
        // The safe cast keeps the condition false, rather than throwing, while another activity is
        // on top.
        device.until { (device.top as? MainActivity)?.screen is MyCardFragment }
        main = device.top as MainActivity
        // Marked on another device; this one remembers another benefit.
        runBlocking { listOf(105, 101, 103).forEach { api.postFavorito(it) } }
        UserPreferences.userFavorites = UserFavorites(mutableListOf(102))

        val opened = sent {
            shadowOf(main).clickMenuItem(R.id.showFavourites)
            // Waiting for three laid-out rows, not just for the fragment, means row(0) exists when
            // it is read.
            device.until { main.screen is FavouritesListFragment && list().childCount == 3 }
        }
        // Opening the screen makes a single API call, with no request for each item; the filter
        // drops any lines that are not API calls.
        assertEquals(listOf("GET /api/favoritos -> 200"), opened.filter { "/api/" in it })
        assertEquals(listOf(105, 101, 103), rows())
        assertEquals(listOf(105, 101, 103), UserPreferences.userFavorites!!.favorites)
        assertEquals("Tacos El Güero", list().row(0).findViewById<TextView>(R.id.storeName).text.toString())

        // Un-hearting the first row twice removes each benefit shown there, on the server too.
        for (left in listOf(listOf(101, 103), listOf(103))) {
            list().row(0).findViewById<View>(R.id.imgFav).performClick()
            // Asserting until's result makes a timeout fail here rather than at the server
            // comparison below.
            assertTrue(device.until { rows() == left && list().childCount == left.size })
            assertEquals(left, serverFavourites())
            assertEquals(left, UserPreferences.userFavorites!!.favorites)
        }
    }
}
