/*
 * Sends a benefit redemption to the server and gives the screen its progress and result as
 * LiveData. redemBenefit sets LOADING, then on an IO coroutine sends the benefit id with the
 * user's stored coordinates. On success it posts the redemption and then LOADED; on failure it
 * posts an error state with the server message. The screen calls redemptionShown after it shows
 * the result, so the result is not shown again.
 */
package mx.com.ixlefen.tdu.ui.detailterms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult

class DetailTermsViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    private val _redemption = MutableLiveData<Redemption?>()
    val redemption: LiveData<Redemption?>
        get() = _redemption

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // This sets value directly, unlike the postValue calls elsewhere, so it must be called on
        // the main thread.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // When no location is stored, each coordinate falls back to 0.0 and the request is
            // still sent.
            val lat = UserPreferences.userGeo?.latitud ?: 0.0
            val lng = UserPreferences.userGeo?.longitud ?: 0.0
            when(val apiResult = apiHelper.postRedencion(benefitId, lat, lng)) {
                is ApiResult.Success -> {
                    // The redemption is posted before LOADED.
                    _redemption.postValue(apiResult.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> _networkState.postValue(NetworkState.error(apiResult.error.errorMessage))
            }
        }
    }
}
