/*
 * Finds the device location for fragments that show something based on where the user is, and
 * hands the result to the subclass through showUserLocation. On each resume, when both flags allow
 * it, the fragment either fetches a location or asks once for fine location permission through
 * Dexter. A granted permission leads straight to a fetch, and a denial calls the subclass's
 * showPermissionView. A fetch always ends in exactly one showUserLocation call, using a fixed
 * fallback location if nothing better comes back.
 */
package mx.com.ixlefen.tdu.ui.base

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * When shouldGetLocation is true, a location is fetched on each resume and passed to showUserLocation;
 * subclasses supply the permission and location views.
 */
abstract class BaseLocationFragment(var shouldGetLocation: Boolean) : Fragment() {

    /**
     * This flag is set after the first request. From then on, resumes without the permission do
     * nothing, so the prompt is not raised again by this instance.
     */
    private var requestedPermission = false

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private val cancellationTokenSource = CancellationTokenSource()
    /**
     * Subclasses or callers can set this to false to skip the location work on later resumes.
     */
    var shouldReloadData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLocationApis()
    }

    override fun onResume() {
        super.onResume()
        if (shouldGetLocation && shouldReloadData) {
            // The fine location check is repeated on each resume, so granting the permission in
            // system settings takes effect on the next resume.
            if (!checkPermission()) {
                if (!requestedPermission)
                    requestPermissions()
            } else {
                getLastLocation()
            }
        }
    }

    private fun initLocationApis() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // Fallback location used when no location is available
        var userLocation = Location("TDU_Provider").apply {
            latitude = 19.432529
            longitude = -99.133086
        }

        // On API 28 and above, a fresh fix is requested at balanced power accuracy; older versions
        // use the cached last known location.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
            mFusedLocationClient.getCurrentLocation(PRIORITY_BALANCED_POWER_ACCURACY, cancellationTokenSource.token)
                .addOnCompleteListener {
                    if (it.isSuccessful && it.result != null) {
                        userLocation = it.result
                    }
                    showUserLocation(userLocation)
                }
        }else{
            mFusedLocationClient.lastLocation
                .addOnCompleteListener {
                    if (it.isSuccessful && it.result != null) {
                        userLocation = it.result
                    }
                    showUserLocation(userLocation)
                }
        }
    }

    fun requestPermissions() {
        Dexter.withContext(requireContext())
            .withPermission(ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    getLastLocation()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    // A null denial response returns without showing the permission view.
                    response ?: return
                    showPermissionView()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // The request goes on without showing any custom rationale first.
                    token?.continuePermissionRequest()
                }
            }).check()

        // The flag is set as soon as the request starts, not when the user answers, because
        // check() does not wait for the outcome.
        requestedPermission = true
    }

    private fun checkPermission() =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    abstract fun showPermissionView()
    abstract fun showUserLocation(userLocation: Location)

    fun openSettings() {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        // The intent targets the application details settings screen for this package name, and
        // the new-task flag starts it as a separate task.
        val uri: Uri = Uri.fromParts("package", "mx.com.ixlefen.TDU", null)
        intent.data = uri
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
