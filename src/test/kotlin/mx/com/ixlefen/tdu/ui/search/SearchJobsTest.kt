/*
 * Drives the store search screen as a guest whose onboarding is already marked shown. openSearch
 * starts the app, taps the search tab and waits for SearchListFragment. submit types and sends a
 * query, and through sent keeps only the requests to the stores endpoint made meanwhile. rows
 * flattens the adapter list into state headers and "store benefitId" entries for comparison. The
 * two tests differ only in whether a device location exists, which decides whether coordinates
 * join the query and how the state groups are ordered.
 */
package mx.com.ixlefen.tdu.ui.search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.detailterms.DetailTermsFragment
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.sent
import mx.com.ixlefen.tdu.ui.startAsGuest
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private lateinit var main: MainActivity

    @Before
    fun returningGuest() {
        TestServer.restart()
        // Runs before each test so the launcher skips onboarding.
        UserPreferences.hasOnboardingShowed = true
    }

    private fun openSearch() {
        main = device.startAsGuest()
        main.findViewById<View>(R.id.searchListFragment).performClick()
        device.until { main.screen is SearchListFragment }
    }

    private fun list() = main.view<RecyclerView>(R.id.benefitsList)

    /** Types [text] and submits it; returns the store requests sent. */
    private fun submit(text: String) = sent {
        main.view<SearchView>(R.id.searchView).setQuery(text, true)
        // If a query is refused and the progress bar never shows, this returns at once with no
        // requests.
        device.until { main.view<View>(R.id.progressBar).visibility == View.GONE }
    }.filter { "/api/comercios" in it }

    /** The rows: a state's header as its name, a store as "name benefitId". */
    private fun rows() = (list().adapter as SearchListAdapter).currentList.map { it.state ?: "${it.store} ${it.benefitId}" }

    @Test
    fun j15TwoLettersListTheMatchingStoresUnderTheirStatesNearestFirstAndOneOpensItsDetail() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            // These coordinates must appear verbatim in the query as latitud and longitud.
            latitude = 20.6736; longitude = -103.3679; time = System.currentTimeMillis() // Guadalajara
        })
        openSearch()
        // One letter sends nothing and shows a toast instead.
        assertEquals(emptyList<String>(), submit("c"))
        assertEquals("Debes escribir al menos 2 letras", ShadowToast.getTextOfLatestToast())

        assertEquals(listOf("GET /api/comercios/YOUR_APP_ID/idapp?agrupadopor=1&latitud=20.6736&longitud=-103.3679&nombre=cine -> 200"),
            submit("cine"))
        device.until { list().childCount > 0 }
        // With a location, Jalisco, the nearer state, comes first, and the same two stores are
        // listed under each state.
        assertEquals(listOf("Jalisco", "Cinema Plaza 102", "Cinema Plaza 106", "Ciudad de México", "Cinema Plaza 102", "Cinema Plaza 106"), rows())
        assertEquals("Jalisco", list().row(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Cinema Plaza", list().row(1).findViewById<TextView>(R.id.storeName).text.toString())
        // Row 1 is the first store under Jalisco; tapping its benefit container must open the
        // detail terms screen.
        list().row(1).findViewById<View>(R.id.benefitContainer).performClick()
        assertTrue(device.until { main.screen is DetailTermsFragment })
        assertEquals("2x1\nEn salas tradicionales", main.view<TextView>(R.id.promotion).text.toString())
    }

    @Test
    fun withoutTheDevicesLocationTheSearchSendsNoCoordinatesAndTheStatesComeByName() {
        openSearch()
        // The location request is refused.
        device.until { device.top is DexterActivity }
        // The Dexter screen's recorded request is answered with the same code and permissions, so
        // the refusal reaches the code that asked.
        val request = shadowOf(device.top).lastRequestedPermission
        device.top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        device.until { device.top is MainActivity }
        assertEquals(listOf("GET /api/comercios/YOUR_APP_ID/idapp?agrupadopor=1&nombre=cine -> 200"), submit("cine"))
        // With no location, the groups come by state name, so Ciudad de México precedes Jalisco.
        assertEquals(listOf("Ciudad de México", "Cinema Plaza 102", "Cinema Plaza 106", "Jalisco", "Cinema Plaza 102", "Cinema Plaza 106"), rows())
    }
}
