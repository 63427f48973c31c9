/*
 * Holds the onboarding images and exposes the page index and loading state as LiveData. It also
 * turns the device's last known location into a selected state ID. initLocationApis creates the
 * location client. getLastLocation then posts LOADING, reads the last location on an IO executor
 * and reverse-geocodes it. The address's admin area is mapped through CustomUIHelper into
 * UserPreferences.idStateSelected. Whether or not each step succeeds, the flow ends by posting
 * LOADED and index 2. All updates use postValue because they come from background threads.
 */
package mx.com.ixlefen.tdu.ui.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import java.util.Locale

class OnboardingViewModel(private val apiHelper: ApiHelper): ViewModel() {
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * The list order is the page order 0 to 4. Entries may be null.
     */
    private val images: List<Uri?> = listOf(
        CustomUIHelper.getOnBoardingImage1(),
        CustomUIHelper.getOnBoardingImage2(),
        CustomUIHelper.getOnBoardingImage3(),
        CustomUIHelper.getOnBoardingImage4(),
        CustomUIHelper.getOnBoardingImage5(),
    )

    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    fun getNetworkState(): LiveData<NetworkState> = _networkState
    private val _index: MutableLiveData<Int> = MutableLiveData()
    fun getIndex(): LiveData<Int> = _index
    fun getItems() = this.images

    /**
     * When no address is found, idStateSelected is left as it was, but the page still advances.
     */
    private fun getCityByGeocode(context: Context, userLocation: Location) {
        val geoCoder = Geocoder(context, Locale.getDefault())

        geoCoder.getAddress(userLocation.latitude, userLocation.longitude) { address ->
            if (address != null) {
                UserPreferences.idStateSelected = CustomUIHelper.getIdEstadoByKey(address.adminArea)
            }
            goToNextLocationPage()
        }
    }

     fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) {
         // API 33+ offers an asynchronous lookup; older versions use the blocking call
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only one result is requested, and only the first address is used. A failed lookup
            // is treated as "no address".
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                // An empty result list gives null, the same as an error.
                override fun onGeocode(list: MutableList<Address>) = address(list.firstOrNull())
                override fun onError(errorMessage: String?) = address(null)
            })
        } else {
             try {
                 address(getFromLocation(latitude, longitude, 1)?.firstOrNull())
             } catch (ex: Exception) {
                 address(null)
             }
        }
    }

    /**
     * Calling this again replaces the client. It has to run before getLastLocation.
     */
    fun initLocationApis(context: Context) {
        mFusedLocationClient = LocationServices
            .getFusedLocationProviderClient(context)
    }


    /**
     * The activity calls this only after the permission is confirmed or granted, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(context: Context) {
        // The coroutine only posts LOADING and registers the listener. The lookup itself finishes
        // later, in the Task callback.
        viewModelScope.launch(Dispatchers.IO) {
            _networkState.postValue(NetworkState.LOADING)
            // The listener runs on the IO dispatcher, since the geocoder below API 33 blocks.
            mFusedLocationClient.lastLocation.addOnCompleteListener(Dispatchers.IO.asExecutor()) { task ->
                if (task.isSuccessful && task.result != null) {
                    // A successful task with a null result, for example when there is no cached
                    // location, takes the else branch instead.
                    getCityByGeocode(context, task.result)
                } else {
                    goToNextLocationPage()
                }
            }
        }
    }

    private fun goToNextLocationPage() {
        // LOADED is posted before the index, so the loading indicator is cleared even on the path
        // that finds no location.
        _networkState.postValue(NetworkState.LOADED)
        goTo(2)
    }

    fun goTo(item: Int) {
        // postValue keeps only the latest value when several posts happen before the main thread
        // runs.
        _index.postValue(item)
    }

}
