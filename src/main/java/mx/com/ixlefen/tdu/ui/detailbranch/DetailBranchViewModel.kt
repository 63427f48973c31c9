/*
 * Loads the branches for a benefit and redeems a benefit, exposing the results through LiveData
 * that the screen observes. getBranches queries by coordinates when a location is given; otherwise
 * it queries by the state stored in UserPreferences. Every API call runs on the IO dispatcher
 * inside viewModelScope, so it is cancelled when the ViewModel is cleared. Each operation first
 * posts LOADING to networkState, then posts either LOADED with its data or an error state carrying
 * the API's message.
 */
package mx.com.ixlefen.tdu.ui.detailbranch

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.BranchCell
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUSucursal

class DetailBranchViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    private val _branches = MutableLiveData<List<BranchCell>>()
    val branches: LiveData<List<BranchCell>>
        get() = _branches

    private val _redemption = MutableLiveData<Redemption?>()
    val redemption: LiveData<Redemption?>
        get() = _redemption

    /**
     * Location defaults to null, so callers without a location fall back to
     * UserPreferences.idStateSelected, read at the moment of the call.
     */
    fun getBranches(benefitId: Int, location: Location? = null) {
        if (location != null) {
            getBranchesByLocation(benefitId, location.latitude, location.longitude)
        } else {
            getBranchesByStateId(benefitId, UserPreferences.idStateSelected)
        }
    }

    private fun getBranchesByLocation(benefitId: Int, latitude: Double, longitude: Double) {
        // LOADING is posted before the coroutine starts, and the later posts from the IO thread
        // replace it. If several posts hit one LiveData before dispatch, observers see only the
        // latest value.
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.getSucursales(benefitId, latitude, longitude)) {
                is ApiResult.Success -> {
                    _branches.postValue(response.data.map { dto ->
                        convertDtoBranchModel(dto)
                    })
                    // LOADED is posted only after the list. On an error, branches keeps its
                    // previous list and only networkState changes.
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> _networkState.postValue(
                    NetworkState.error(response.error.errorMessage)
                )
            }
        }
    }

    private fun getBranchesByStateId(benefitId: Int, stateId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.getSucursales(benefitId, stateId)) {
                is ApiResult.Success -> {
                    _branches.postValue(response.data.map { dto ->
                        convertDtoBranchModel(dto)
                    })
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> _networkState.postValue(
                    NetworkState.error(response.error.errorMessage)
                )
            }
        }
    }

    /**
     * Each DTO goes through toModel, and the whole model is kept in the cell next to copies of its
     * id, name, address, phones and location.
     */
    private fun convertDtoBranchModel(item: TDUSucursal) = item.toModel().let { model ->
        BranchCell(model.id, model, model.name, model.address, model.phones, model.location)
    }

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // The value is set directly rather than posted, so this method must be called on the main
        // thread, and the change takes effect at once.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // Each missing coordinate becomes 0.0, so the redemption is still sent. For example, a
            // null userGeo sends the pair (0.0, 0.0).
            when (val response = apiHelper.postRedencion(
                benefitId,
                UserPreferences.userGeo?.latitud ?: 0.0,
                UserPreferences.userGeo?.longitud ?: 0.0)
            ) {
                is ApiResult.Success -> {
                    // A non-null Redemption is what the screen reacts to. It stays set until
                    // redemptionShown resets it to null.
                    _redemption.postValue(response.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> _networkState.postValue(
                    NetworkState.error(response.error.errorMessage)
                )
            }
        }
    }
}
