/*
 * Runs a benefit redemption request off the main thread and exposes its progress and result as
 * LiveData for a screen to observe. redemBenefit first marks loading and then sends the user's
 * stored coordinates with the request. It then posts either the mapped redemption followed by
 * LOADED, or an error state carrying the message. redemptionShown clears the result once the
 * screen has acted on it.
 */
package mx.com.ixlefen.tdu.ui.detailhotdeal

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

class DetailHotDealViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    private val _redemption = MutableLiveData<Redemption?>()

    val networkState: LiveData<NetworkState> get() = _networkState
    val redemption: LiveData<Redemption?> get() = _redemption

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        // postValue is used because this method may be called from any thread.
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // Each coordinate falls back to 0.0 when no user location is stored, so the request is
            // still sent.
            val latitude = UserPreferences.userGeo?.latitud ?: 0.0
            val longitude = UserPreferences.userGeo?.longitud ?: 0.0

            when (val result = apiHelper.postRedencion(benefitId, latitude, longitude)) {
                is ApiResult.Success -> {
                    // The redemption is posted before LOADED, so an observer of both sees the
                    // result queued first.
                    _redemption.postValue(result.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> _networkState.postValue(NetworkState.error(result.error.errorMessage))
            }
        }
    }
}
