/*
 * Fetches the states through ApiHelper.getEstados on the IO dispatcher and exposes them as
 * read-only LiveData, along with a loading, loaded or error network state. On success, the list
 * starts with a State of id 0. On error, only the network state changes, and states keeps its
 * previous value.
 */
package mx.com.ixlefen.tdu.ui.states

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.State
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUEstado

class StatesListViewModel(private val apiHelper: ApiHelper): ViewModel() {

    private val _states = MutableLiveData<List<State>>()
    private val _networkState = MutableLiveData<NetworkState>()

    val states: LiveData<List<State>>
        get() = _states
    val networkState: LiveData<NetworkState>
        get() = _networkState

    fun loadStates() {
        // postValue is used because the values are set from the IO coroutine; if two posts land
        // before the main thread runs, observers get only the latest.
        _networkState.postValue(NetworkState.LOADING)
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiHelper.getEstados()
            when (result) {
                is ApiResult.Success -> {
                    // For example, two estados from the API give a three-item list: the id 0 row
                    // first, then the converted items in API order.
                    _states.postValue(listOf(State(0, "Ubicación Actual")) + result.data.map { estado -> convertDtoToModel(estado) })
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    private fun convertDtoToModel(estado: TDUEstado): State {
        // A null nombre becomes an empty name; the id is kept as is.
        return State(estado.id, estado.nombre ?: "")
    }
}
