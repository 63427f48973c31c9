/*
 * Requests a code for a benefit on the IO dispatcher and publishes the request's progress and the
 * returned code as LiveData for the card screen. The screen clears the code through codeShown
 * after showing it.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult

class DigitalCardViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    //region Data

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState : LiveData<NetworkState> get() = _networkState

    private val _code = MutableLiveData<String?>()
    val code : LiveData<String?> get() = _code

    //endregion

    //region Util

    /** Clears the code once its dialog is shown, so a recreated screen does not open it again. */
    fun codeShown() {
        _code.value = null
    }

    fun fetchCode(idBeneficio: Int, latitude: Double, longitude: Double) {
        _networkState.postValue(NetworkState.LOADING)
        // Values set inside this IO block use postValue, which delivers them on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = apiHelper.postCodigo(idBeneficio, latitude, longitude)) {
                is ApiResult.Success -> {
                    _networkState.postValue(NetworkState.LOADED)
                    // A success with no codigo only ends loading and opens no dialog.
                    result.data.codigo?.let {
                        _code.postValue(it)
                    }
                }
                is ApiResult.Error -> {
                    // On error the code value is left unchanged, so no dialog opens.
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    //endregion
    
}
