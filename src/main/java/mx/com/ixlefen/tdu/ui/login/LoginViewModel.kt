/*
 * Validates the two login fields, then signs in and downloads the custom UI configuration on a
 * background thread, reporting progress through LiveData. LOADED and a true result are posted only
 * when both sign-in and download succeed. Either failure posts an error state through sendError
 * instead.
 */
package mx.com.ixlefen.tdu.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.customui.DownloadService
import mx.com.ixlefen.tdu.service.ApiHelper

class LoginViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> get() = _networkState

    private val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = _result

    /**
     * These hold the typed credentials. They start empty, so tryLogin reports both fields as
     * required until something is entered.
     */
    val email = MutableLiveData("")
    val password = MutableLiveData("")

    val emailError = MutableLiveData<String?>(null)

    val passwordError = MutableLiveData<String?>(null)

    fun tryLogin(){
        val eml = email.value
        val pss = password.value

        // Only length is checked. Null or "" gives the message, while " " counts as filled and
        // clears it.
        emailError.value = if((eml?.length ?: 0) > 0) null else "Este campo es obligatorio"
        passwordError.value = if((pss?.length ?: 0) > 0) null else "Este campo es obligatorio"

        if(emailError.value == null && passwordError.value == null){
            login(eml ?: "", pss ?: "")
        }
    }

    private fun login(email: String, password: String) {
        _networkState.postValue(NetworkState.LOADING)
        // Sign-in and download run off the main thread, so every LiveData update below must use
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // SIGN IN
            val signInError = AuthController.signIn(email, password)
            // A non-null error means sign-in failed, so the custom UI download is skipped.
            signInError?.apply {
                return@launch sendError(this.errorMessage)
            }
            // DOWNLOADING CUSTOM UI
            val success = DownloadService.createCustomUIOperation(null)
            if(success){
                _networkState.postValue(NetworkState.LOADED)
                _result.postValue(true)
            }
            else {
                return@launch sendError("Error en la descarga de la configuración")
            }
        }
    }

    private fun sendError(message: String) {
        // Only networkState changes here. The result stays unset, so the login screen is not
        // closed.
        _networkState.postValue(NetworkState.error(message))
    }

}
