/*
 * Drives the onboarding flow under Robolectric. Each test restarts the test server, launches the
 * launcher and lets the device settle on the onboarding screen, then taps the next button and
 * reads which page the pager shows. A shadow geocoder replaces the platform one: any location
 * resolves to Jalisco, or to an error while its shared failing flag is set. Location tests must
 * grant the permission and simulate a fix before start(), so the location page finds both when it
 * is reached. Afterwards the tests check the state id and the onboarding flag stored in
 * UserPreferences.
 */
package mx.com.ixlefen.tdu.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import java.util.Locale
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OnboardingActivityTest.JaliscoGeocoder::class])
class OnboardingActivityTest {
    /** The host's geocoder answers nothing; this one places every location in Jalisco, or fails while [failing]. */
    @Implements(Geocoder::class)
    class JaliscoGeocoder {
        /**
         * Robolectric runs this in place of the listener overload of Geocoder.getFromLocation. It
         * ignores the coordinates and max, and answers the listener at once, without waiting on
         * any thread, with one address whose admin area is Jalisco.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) =
            if (failing) listener.onError("Sin servicio")
            else listener.onGeocode(listOf(Address(Locale.getDefault()).apply { adminArea = "Jalisco" }))

        companion object {
            // It lives in the companion, so it is shared by every test in the JVM. The test that
            // sets it resets it in a finally block so that later tests geocode again.
            var failing = false
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()

    private lateinit var pager: ViewPager2
    private lateinit var next: Button

    /**
     * The server restarts before the launch so the launcher's calls see fresh data. settle returns
     * the activity left on top; if that is not the onboarding screen, the cast throws and the test
     * fails at once.
     */
    private fun start() {
        TestServer.restart()
        device.launch(LauncherActivity::class.java)
        val onboarding = device.settle() as OnboardingActivity
        pager = onboarding.findViewById(R.id.pagerOnboarding)
        next = onboarding.findViewById(R.id.btnNext)
    }

    /**
     * Waits until the device has been quiet for 300 ms, so page animation and any location or
     * geocode work are done. If the page refuses to advance, the index it returns is unchanged.
     */
    private fun tap(): Int { next.performClick(); device.settle(quietMs = 300); return pager.currentItem }

    /** A finger drags across the pager from its right edge to its left. */
    private fun swipe() {
        // Eleven events at mid-height, 16 ms apart: DOWN, nine MOVEs, then UP. x starts at 95% of
        // the width and drops 9% per step, so with a width of 1000 it runs 950, 860, and so on
        // down to 50.
        val y = pager.height / 2f
        val start = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Each event is dispatched to the pager, then recycled back to the MotionEvent pool.
            MotionEvent.obtain(start, start + step * 16L, action, pager.width * (0.95f - step * 0.09f), y, 0)
                .also { pager.dispatchTouchEvent(it) }.recycle()
        }
        // The condition is never true, so this just runs the device for the full 1000 ms, giving
        // any fling time to move the pager before it is read.
        device.until(1000) { false }
    }

    private fun locatedInJalisco() {
        // The shadow geocoder ignores these coordinates; the fix only has to exist, stamped with
        // the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 20.6597; longitude = -103.3496; time = System.currentTimeMillis()
        })
    }

    @Test
    fun pagesAdvanceTheLocationPageStoresTheStateAndTheLastPageEndsIt() {
        locatedInJalisco()
        start()
        swipe() // only the button turns pages
        // The swipe must leave the pager on page 0.
        assertEquals(0, pager.currentItem)
        assertEquals(1, tap())
        // Leaving the location page with the permission granted geocodes the fix; the test expects
        // 14 stored as the selected state id.
        assertEquals(2, tap())
        assertEquals(14, UserPreferences.idStateSelected)
        assertEquals(3, tap())
        assertEquals(4, tap())
        // On the last page, index 4, the button is relabelled. Tapping it there records the
        // onboarding flag and opens MainActivity.
        assertEquals("Finalizar", next.text)
        tap()
        assertTrue(UserPreferences.hasOnboardingShowed)
        assertTrue(device.activities.any { it is MainActivity })
    }

    @Test
    fun theLocationPageAsksForThePermissionAndARefusalMovesOnWithoutAState() {
        // No permission is granted in this test.
        start()
        assertEquals(1, tap())
        // The first tap on page 1 does not advance; it hands on a permission request instead.
        assertEquals(1, tap())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, device.handedOn.last().action)
        // Request code 42 is passed as given. The refusal alone must move the pager to page 2 and
        // leave state id 9, the value these tests expect when no state was resolved.
        device.top.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        device.settle()
        assertEquals(2, pager.currentItem)
        assertEquals(9, UserPreferences.idStateSelected)
    }

    @Test
    fun aFailedGeocodeMovesOnWithoutAState() {
        locatedInJalisco()
        // Set before start, so the geocode fails when the location page is left; the pager still
        // has to advance.
        JaliscoGeocoder.failing = true
        try {
            start()
            assertEquals(1, tap())
            assertEquals(2, tap())
            assertEquals(9, UserPreferences.idStateSelected)
        } finally {
            JaliscoGeocoder.failing = false
        }
    }
}
