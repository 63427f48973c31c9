/*
 * Collects the registration form, validates it and, if every check passes, sends a RegistroRequest
 * through ApiHelper, then signs the new user in and downloads configuration. Each form field and
 * each error text is a MutableLiveData that the screen can bind to. tryRegister sets every error
 * field before it decides whether to submit. Submission runs on Dispatchers.IO in viewModelScope,
 * so results reach the screen only through two channels. networkState moves to LOADING and then to
 * LOADED or an error state. message is set only after both sign-in and the download succeed.
 */
package mx.com.ixlefen.tdu.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.customui.DownloadService
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.RegistroRequest
import mx.com.ixlefen.tdu.tools.isValidEmail
import mx.com.ixlefen.tdu.tools.isValidPassword

class RegisterViewModel(private val apiHelper: ApiHelper) : ViewModel() {
    private val _networkState = MutableLiveData<NetworkState>()
    private val _message = MutableLiveData<String>()
    /**
     * Index 0 is the prompt entry, which is why genderIndex starts at 0 and validation rejects 0.
     */
    private val _genderOptions: Array<String> =
        arrayOf("Selecciona una opción", "Hombre", "Mujer")

    val name = MutableLiveData("")
    val primaryLastName = MutableLiveData("")
    val secondLastName = MutableLiveData("")
    val birthday = MutableLiveData("")
    val genderIndex = MutableLiveData(0)
    val email = MutableLiveData("")
    val email2 = MutableLiveData("")
    val password = MutableLiveData("")
    val cardNumber = MutableLiveData("")

    val nameError = MutableLiveData<String>(null)
    val lastNameError = MutableLiveData<String?>(null)
    val birthdayError = MutableLiveData<String?>(null)
    val genderError = MutableLiveData<String?>(null)
    val emailError = MutableLiveData<String?>(null)
    val email2Error = MutableLiveData<String?>(null)
    val passwordError = MutableLiveData<String?>(null)

    val networkState: LiveData<NetworkState>
        get() = _networkState
    val message: LiveData<String>
        get() = _message
    val genderOptions: Array<String>
        get() = _genderOptions

    /**
     * Must run on the main thread, because it writes the error fields with value rather than
     * postValue. Each field is read once into a local, so all checks see the same snapshot.
     */
    fun tryRegister() {
        val name = this.name.value
        val primaryLastName = this.primaryLastName.value
        val secondLastName = this.secondLastName.value
        val birthday = this.birthday.value
        val genderIndex = this.genderIndex.value
        val email = this.email.value
        val email2 = this.email2.value
        val password = this.password.value
        val cardNumber = this.cardNumber.value

        // Elvis binds tighter than the comparison, so a null name counts as length 0. Names need
        // at least 2 characters: "Al" passes and "A" gets the required-field error. The first last
        // name follows the same rule, and the second last name is not checked.
        nameError.value = if (name?.length ?: 0 > 1)
            null else "Este campo es obligatorio"
        lastNameError.value = if (primaryLastName?.length ?: 0 > 1)
            null else "Este campo es obligatorio"
        birthdayError.value = if (birthday?.length ?: 0 > 0)
            null else "Este campo es obligatorio"
        genderError.value = if (genderIndex ?: 0 > 0)
            null else "Este campo es obligatorio"
        emailError.value = if (email?.length ?: 0 > 0) {
            if (email != null && email.isValidEmail()) null
            else "El email debe tener el siguiente formato: ejemplo@dominio.com"
        } else "Este campo es obligatorio"

        // The confirmation is compared only with the raw email, so it passes when the strings
        // match even if the email failed its format check. In that case emailError still blocks
        // submission.
        email2Error.value = if (email2?.length ?: 0 > 0)
            if (email == email2) null
            else "Las direcciones de email deben coincidir"
        else "Este campo es obligatorio"

        passwordError.value = if (password?.length ?: 0 > 0)
            if (password != null && password.isValidPassword()) null
            else "El password debe contener al menos 8 caracteres, " +
                    "al menos una mayúscula y al menos un número"
        else "Este campo es obligatorio"

        // cardNumber is only checked for null and has no error field, so a null card number stops
        // submission without showing any message.
        if (nameError.value == null
            && lastNameError.value == null
            && birthdayError.value == null
            && genderError.value == null
            && emailError.value == null
            && email2Error.value == null
            && passwordError.value == null
            && cardNumber != null) {
            // genderIndex is non-null here because genderError passed, so the 0 fallback never
            // applies. The same password value fills both of the last two arguments.
            val nuevoRegistro = RegistroRequest(
                "YOUR_API_KEY",
                UserPreferences.deviceId,
                2,
                cardNumber,
                name,
                primaryLastName,
                secondLastName,
                birthday, genderIndex ?: 0,
                email, password, password
            )
            saveRegistration(nuevoRegistro)
        }
    }

    private fun saveRegistration(registration: RegistroRequest) {
        // LOADING is posted before the coroutine starts, so observers see it before any network
        // result.
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val resultStatus = apiHelper.postRegisterTDU(registration)
            when(resultStatus) {
                is ApiResult.Success -> {
                    // A null mensaje falls back to a fixed success text.
                    val message = resultStatus.data.mensaje
                        ?: "Registro exitoso!"
                    // The empty-string fallbacks only satisfy the non-null parameters, because
                    // tryRegister builds requests only after email and password pass validation.
                    val email = registration.email ?: ""
                    val password = registration.password ?: ""
                    afterRegistration(email, password, message)
                }
                is ApiResult.Error -> {
                    sendError(resultStatus.error.errorMessage)
                }
            }
        }
    }


    /**
     * Runs inside the IO coroutine, hence postValue throughout. A failed sign-in skips the
     * download, and LOADED is posted before the success message.
     */
    private suspend fun afterRegistration(email: String, password: String, message: String) {
        val signInError = AuthController.signIn(email, password)
        if (signInError == null) {
            // A true result counts as success; false turns into the configuration-download error.
            val result = DownloadService.createCustomUIOperation(null)
            if (result) {
                _networkState.postValue(NetworkState.LOADED)
                _message.postValue(message)
            } else {
                sendError("Error en la descarga de la configuración")
            }
        } else {
            sendError(signInError.errorMessage)
        }
    }

    /**
     * Every failure path ends here. The text is wrapped in an error NetworkState, and message is
     * left unchanged.
     */
    private fun sendError(message: String) {
        val newState = NetworkState.error(message)
        _networkState.postValue(newState)
    }
}
