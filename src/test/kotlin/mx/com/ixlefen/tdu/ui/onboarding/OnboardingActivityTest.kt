package mx.com.ixlefen.tdu.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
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
    /** The host's geocoder answers nothing; this one places every location in Jalisco. */
    @Implements(Geocoder::class)
    class JaliscoGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(listOf(Address(Locale.getDefault()).apply { adminArea = "Jalisco" }))
    }

    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()

    private lateinit var pager: ViewPager2
    private lateinit var next: Button

    private fun start() {
        TestServer.restart()
        device.launch(LauncherActivity::class.java)
        val onboarding = device.settle() as OnboardingActivity
        pager = onboarding.findViewById(R.id.pagerOnboarding)
        next = onboarding.findViewById(R.id.btnNext)
    }

    private fun tap(): Int { next.performClick(); device.settle(quietMs = 300); return pager.currentItem }

    @Test
    fun pagesAdvanceTheLocationPageStoresTheStateAndTheLastPageEndsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 20.6597; longitude = -103.3496; time = System.currentTimeMillis()
        })
        start()
        assertEquals(1, tap())
        assertEquals(2, tap())
        assertEquals(14, UserPreferences.idStateSelected)
        assertEquals(3, tap())
        assertEquals(4, tap())
        assertEquals("Finalizar", next.text)
        tap()
        assertTrue(UserPreferences.hasOnboardingShowed)
        assertTrue(device.activities.any { it is MainActivity })
    }

    @Test
    fun theLocationPageAsksForThePermissionAndARefusalMovesOnWithoutAState() {
        start()
        assertEquals(1, tap())
        assertEquals(1, tap())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, device.handedOn.last().action)
        device.top.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        device.settle()
        assertEquals(2, pager.currentItem)
        assertEquals(9, UserPreferences.idStateSelected)
    }
}
