package mx.com.ixlefen.tdu.ui.onboarding

import android.Manifest
import android.content.Context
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

    @Test
    fun pagesAdvanceTheLocationPageStoresTheStateAndTheLastPageEndsIt() {
        TestServer.restart()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 20.6597; longitude = -103.3496; time = System.currentTimeMillis()
        })
        device.launch(LauncherActivity::class.java)
        val onboarding = device.settle() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager2>(R.id.pagerOnboarding)
        val next = onboarding.findViewById<Button>(R.id.btnNext)
        fun tap(): Int { next.performClick(); device.settle(quietMs = 300); return pager.currentItem }

        assertEquals(1, tap())
        assertEquals(2, tap())
        assertEquals(14, UserPreferences.idStateSelected)
        assertEquals(3, tap())
        assertEquals(4, tap())
        assertEquals("Finalizar", next.text)
        tap()
        assertTrue(UserPreferences.hasOnboardingShowed)
        assertTrue(device.top is MainActivity || device.activities.any { it is MainActivity })
    }
}
