/*
 * Sends the typed card number to the pre-registration check and exposes the outcome as LiveData.
 * verifyCard strips dashes, publishes the bare number and LOADING, then calls getVerifyCard on an
 * IO coroutine and posts either the response with LOADED or an error state. clearPreRegister
 * resets the response to null so it is not delivered again.
 */
package mx.com.ixlefen.tdu.ui.verifycard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.PreRegistroResponse

class VerifyCardViewModel(val apiHelper: ApiHelper) : ViewModel() {

    private val _preRegister = MutableLiveData<PreRegistroResponse?>()
    private val _networkState = MutableLiveData<NetworkState>()
    private val _cardNumber = MutableLiveData<String>()
    val preRegister: LiveData<PreRegistroResponse?> get() = _preRegister
    val networkState: LiveData<NetworkState> get() = _networkState
    val cardNumber: LiveData<String> get() = _cardNumber

    /**
     * Holds the text as typed, which may include the dashes the fragment inserts, e.g.
     * "1234-5678".
     */
    val inputCardNumber = MutableLiveData<String?>("")

    /** * Realizamos la solicitud de pre registro con la tarjeta ingresada.*/
    fun verifyCard() {
        // Null input returns without posting any loading state.
        val input = inputCardNumber.value ?: return
        //eliminamos el divider (guiones agregados)
        val cardNumberWithoutDivider = input.replace(DIVIDER_CHARACTER, "")
        // For example, "---" strips to "" and no request is made.
        if (cardNumberWithoutDivider.isEmpty()) return
        // Store the card number
        _cardNumber.postValue(cardNumberWithoutDivider)

        _networkState.postValue(NetworkState.LOADING)

        // Off the main thread, so every update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val preRegistroResult = apiHelper.getVerifyCard("TDU", cardNumberWithoutDivider)) {
                is ApiResult.Success -> {
                    _preRegister.postValue(preRegistroResult.data)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    // preRegister is left unchanged on error, so no navigation is triggered.
                    _networkState.postValue(NetworkState.error(preRegistroResult.error.errorMessage))
                }
            }
        }
    }

    /**  Clean the live data holding the preregister value */
    fun clearPreRegister() {
        _preRegister.postValue(null)
    }

    companion object {
        const val DIVIDER_CHARACTER = "-"
    }
}
