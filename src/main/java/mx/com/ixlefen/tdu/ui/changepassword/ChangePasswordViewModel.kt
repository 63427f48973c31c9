/*
 * Holds the change-password form state and performs the change. tryChangePassword checks the three
 * input fields and writes a message or null into each error LiveData. Only when all three errors
 * are null does it start changePassword, which marks the state as loading, calls AuthController on
 * the IO dispatcher and then posts either an error state or LOADED followed by a true result.
 */
package mx.com.ixlefen.tdu.ui.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.tools.isValidPassword

class ChangePasswordViewModel(private val apiHelper: ApiHelper): ViewModel() {

    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    private val _result: MutableLiveData<Boolean> = MutableLiveData()

    val currentPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val newPassword2 = MutableLiveData("")

    val currentError = MutableLiveData<String?>(null)
    val newError = MutableLiveData<String?>(null)
    val new2Error = MutableLiveData<String?>(null)

    fun getNetworkState(): LiveData<NetworkState>{
        return _networkState
    }
    fun getResult(): LiveData<Boolean>{
        return _result
    }

    fun tryChangePassword(){
        val cPwd = currentPassword.value
        val nPwd = newPassword.value
        val n2Pwd = newPassword2.value
        currentError.value = if ((cPwd?.length ?: 0) > 0) null else "Este campo es obligatorio"
        newError.value = if ((nPwd?.length ?: 0) > 0) {
            if (nPwd?.isValidPassword() == true) null else "El password debe contener al menos 8 caracteres, al menos una mayúscula y al menos un número"
        } else "Este campo es obligatorio"
        // A mismatch is reported only when the confirmation is non-empty. For example, a new
        // password "Abc12345" with the confirmation "Abc1234" gives the mismatch message, while an
        // empty confirmation gives the required message whatever the new password is.
        new2Error.value = if ((n2Pwd?.length ?: 0) > 0) if (nPwd != n2Pwd) "Los passwords deben coincidir" else null else "Este campo es obligatorio"

        // This test reads the values just set, and all three fields are checked before it, so the
        // user sees every problem in one pass.
        if (currentError.value == null && newError.value == null && new2Error.value == null){
            changePassword(cPwd ?: "", nPwd ?: "")
        }
    }

    private fun changePassword(currentPwd: String, newPwd: String){
        _networkState.postValue(NetworkState.LOADING)
        // The work runs off the main thread, so every update inside it uses postValue rather than
        // setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            // A null result means the password was changed
            val error = AuthController.changePassword(currentPwd, newPwd)
            if (error != null) {
                _networkState.postValue(NetworkState.error(error.errorMessage))
            } else {
                _networkState.postValue(NetworkState.LOADED)
                _result.postValue(true)
            }
        }
    }
}
