/*
 * Tests MapPinFragment, the map opened from the states list, using a simulated device location and
 * TestServer. openMap places the device, opens the map and waits until GoogleMap is ready with
 * my-location on. zoom, search, touch and tapInWindow then act through the fragment's view. The
 * info window is only drawn as an image on the map, so tapInWindow works out where a control lands
 * on screen from the window's own layout and the pin's projected point. The private fields
 * infoWindow, viewModel and _benefits are read by reflection.
 */
package mx.com.ixlefen.tdu.ui.mappin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.detailterms.DetailTermsFragment
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.sent
import mx.com.ixlefen.tdu.ui.startAsGuest
import mx.com.ixlefen.tdu.ui.states.StatesListFragment
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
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
class MapPinJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private lateinit var main: MainActivity
    private lateinit var map: GoogleMap

    @Before
    fun returningGuestWhoAllowsLocationAndCalls() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
        // Grants location and call permissions up front so that no permission prompt interrupts
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE)
    }

    /** Starts the app with the device at [at] and opens the map from the states list's "Ubicación Actual". */
    private fun openMap(at: LatLng) {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = at.latitude; longitude = at.longitude; time = System.currentTimeMillis()
        })
        main = device.startAsGuest()
        shadowOf(main).clickMenuItem(R.id.statesListFragment)
        device.until { main.screen is StatesListFragment && main.view<RecyclerView>(R.id.statesList).childCount >= 3 }
        main.view<RecyclerView>(R.id.statesList).row(0).performClick()
        // getMapAsync is called only after the map fragment's view is laid out.
        device.until { fragmentOrNull()?.view?.isLaidOut == true }
        (fragment().childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { map = it }
        // The isInitialized check keeps the condition false, rather than throwing, until the
        // callback has set map.
        assertTrue(device.until { ::map.isInitialized && map.isMyLocationEnabled })
    }

    /**
     * Null when the nav host has no MapPinFragment, or more than one.
     */
    private fun fragmentOrNull() = (main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<MapPinFragment>().singleOrNull()

    private fun fragment() = fragmentOrNull()!!

    /** Taps the map's own zoom button ("Zoom in" / "Zoom out") [times] times. */
    private fun zoom(button: String, times: Int) {
        // Matches the button by content description; single() fails unless exactly one view
        // matches.
        val found = ArrayList<View>().also { fragment().requireView().findViewsWithText(it, button, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        repeat(times) { found.single().performClick() }
    }

    /** Taps "search on the map"; returns the store requests it sent. */
    private fun search() = sent {
        fragment().requireView().findViewById<View>(R.id.btnSearch).performClick()
        // A hidden progress bar marks the end of the search.
        device.until { fragment().requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }.filter { "/api/comercios" in it }

    private fun touch(x: Float, y: Float, settle: Boolean = true) {
        // Down and up share one timestamp, so the pair is a tap; each event is recycled after
        // dispatch.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { fragment().requireView().findViewById<View>(R.id.map_wrapper_layout).dispatchTouchEvent(it) }.recycle()
        }
        // Passing settle = false lets a caller inspect the state before asynchronous work
        // finishes.
        if (settle) device.settle(quietMs = 300)
    }

    /** The info window's view; the map draws it as an image above the pin. */
    private fun infoWindow() = MapPinFragment::class.java.getDeclaredField("infoWindow").apply { isAccessible = true }.get(fragment()) as ViewGroup

    /** Taps the view [id] in the info window of the pin on [pin]: the window's bottom centre stands 59 dp above the pin's point. */
    private fun tapInWindow(pin: LatLng, id: Int) {
        val window = infoWindow()
        var v: View = window.findViewById(id)
        var x = v.width / 2f
        var y = v.height / 2f
        // Walks from the control up to the window, adding each left and top offset, to get the
        // control's centre in window coordinates.
        while (v !== window) { x += v.left; y += v.top; v = v.parent as View }
        val p = map.projection.toScreenLocation(pin)
        // Shifts left by half the window width and up by the window height plus 59 dp. Worked
        // example: a 200×100 px window, a pin at (500, 800), 59 dp = 118 px at density 2 and a
        // control centre at (150, 40) give a tap at (550, 622).
        touch(x - window.width / 2f + p.x, y - window.height - Helpers.getPixelsFromDp(app, 59f) + p.y)
    }

    @Test
    fun j14TheMapCentresOnTheDeviceSearchPinsTheBranchesAroundAndAPinsWindowLeadsToDirectionsCallAndTerms() {
        val romaNorte = LatLng(19.4194, -99.1617)
        val polanco = LatLng(19.4321, -99.195)
        openMap(romaNorte)
        // The camera starts on the device's location at zoom 14.
        assertEquals(listOf(romaNorte.latitude, romaNorte.longitude, 14.0),
            map.cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom.toDouble()) })
        zoom("Zoom out", 1)
        // After one zoom out, the request carries the device's coordinates and a radius of 4.
        assertEquals(listOf("GET /api/comercios/YOUR_APP_ID/idapp?latitud=19.4194&longitud=-99.1617&mapa=true&distancia=4 -> 200"), search())
        // The camera fits the pins: Polanco's, 3.8 km west, is now on screen.
        val p = map.projection.toScreenLocation(polanco)
        assertTrue(Rect(0, 0, fragment().requireView().width, fragment().requireView().height).contains(p.x, p.y))

        // The tap lands 10 dp above the pin's point, converted to pixels with the screen density.
        // The test waits until branch 5 is among the fragment's fetched branches.
        val branch = sent { touch(p.x.toFloat(), p.y - 10 * app.resources.displayMetrics.density); device.until { 5 in fragment().branches } }
        assertEquals(listOf("GET /api/sucursales/5 -> 200"), branch.filter { "/api/" in it })
        assertEquals("20% de descuento\nCon cupón impreso", infoWindow().findViewById<TextView>(R.id.promotion).text.toString())

        tapInWindow(polanco, R.id.btnHowToGet)
        // Pressing the button redrew the window, now with the branch's address and phone.
        assertEquals(listOf("Av. Presidente Masaryk 340, Polanco", "55 5550 4040"),
            listOf(R.id.branchAddress, R.id.branchPhone).map { infoWindow().findViewById<TextView>(it).text.toString() })
        // The first choice in the directions dialog hands on a navigation intent to the pin's
        // coordinates.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
        assertTrue(device.until { device.handedOn.isNotEmpty() })
        assertEquals("google.navigation:q=19.4321,-99.195", device.handedOn.last().dataString)

        tapInWindow(polanco, R.id.btnCallPhone)
        assertTrue(device.until { device.handedOn.last().action == Intent.ACTION_CALL })
        // The dialled number keeps only the phone's digits: "55 5550 4040" becomes tel:5555504040.
        assertEquals("tel:5555504040", device.handedOn.last().dataString)

        // Another pin whose branch is not fetched yet: its window shows no address or phone until it arrives.
        val roma = map.projection.toScreenLocation(romaNorte)
        // Without settling, the window is read before that pin's branch request returns.
        touch(roma.x.toFloat(), roma.y - 10 * app.resources.displayMetrics.density, settle = false)
        assertEquals(listOf("", ""), listOf(R.id.branchAddress, R.id.branchPhone).map { infoWindow().findViewById<TextView>(it).text.toString() })
        device.settle(quietMs = 300)
        // Selects the Polanco pin again so that tapInWindow targets its window.
        touch(p.x.toFloat(), p.y - 10 * app.resources.displayMetrics.density)

        tapInWindow(polanco, R.id.btnShowTerms)
        assertTrue(device.until { main.screen is DetailTermsFragment })
        assertEquals("Cita previa. Un cupón por visita.", main.view<TextView>(R.id.terms).text.toString())
        main.onBackPressedDispatcher.onBackPressed()
        // Going back from the terms returns to a resumed map fragment.
        assertTrue(device.until { fragmentOrNull()?.isResumed == true })
    }

    @Test
    fun theSearchRadiusIsHalfTheVisibleDiagonalKeptWithin1And10KmAndNothingFoundIsSaid() {
        openMap(LatLng(19.0414, -98.2063)) // Puebla: no store within 10 km
        // Reads the integer between "distancia=" and the next space in the single store request.
        fun radius() = search().single().substringAfter("distancia=").substringBefore(" ").toInt()
        // With nothing found, the same search also shows the no-results toast.
        assertEquals(2, radius())
        assertEquals("No se encontraron resultados", ShadowToast.getTextOfLatestToast())
        zoom("Zoom out", 4) // 35 km
        // A radius above 10 is capped at 10, and at the zoomed-in level below a value under 1 is
        // raised to 1.
        assertEquals(10, radius())
        zoom("Zoom in", 7) // 0.3 km
        assertEquals(1, radius())

        // Found benefits without a branch have no pin, which is said the same way.
        val viewModel = MapPinFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(fragment()) as MapPinViewModel
        @Suppress("UNCHECKED_CAST")
        val benefits = MapPinViewModel::class.java.getDeclaredField("_benefits").apply { isAccessible = true }.get(viewModel) as MutableLiveData<List<BenefitDetailCell>>
        // Clearing the toast means the assertion below can only pass on a new one.
        ShadowToast.reset()
        // A cell whose StoreBenefit holds only nulls gives no pin.
        benefits.value = listOf(BenefitDetailCell(104, StoreBenefit(null, null, null), "En línea", "Promoción", null, null, null))
        assertEquals("No se encontraron resultados", ShadowToast.getTextOfLatestToast())
    }
}
