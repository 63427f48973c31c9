/*
 * Loads the startup configuration off the main thread and reports it to the launcher through two
 * LiveData values. One coroutine checks credentials, downloads the custom UI, works out whether
 * the add-card dialog should open, and only then posts the download result. A failure at any step
 * posts an error state instead and leaves resultDownload unset.
 */
package mx.com.ixlefen.tdu.ui.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.customui.DownloadService
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult

class LauncherViewModel(private val apiHelper: ApiHelper) : ViewModel() {

        private val _networkState = MutableLiveData<NetworkState>()
        private val _resultDownload = MutableLiveData<Boolean>()

        val networkState: LiveData<NetworkState>
            get() = _networkState

        val resultDownload: LiveData<Boolean>
            get() = _resultDownload


        fun getInitialConfiguration() {
            // Dispatchers.IO keeps these calls off the main thread, which is why postValue is used
            // rather than setValue.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    _networkState.postValue(NetworkState.LOADING)
                    AuthController.verifyCredentials()
                    val downloaded = DownloadService.createCustomUIOperation(UserPreferences.dateCustomUI)
                    // The flag is stored before the result is posted, so it is already set when
                    // the activity moves on.
                    UserPreferences.shouldOpenCardDialog = shouldOpenAddCardDialog()
                    _resultDownload.postValue(downloaded)
                } catch (e: Exception) {
                    // A null message makes the ?. call yield null, and null == true is false, so
                    // the generic text is used. For example, "Unable to resolve host ..." matches
                    // regardless of case.
                    val errorMessage = e.message?.contains("unable to resolve host", ignoreCase = true).let {
                        if (it == true) "No es posible acceder a nuestros servidores. Revisa tu conexión a Internet."
                        else "Hubo un error al obtener la configuración inicial. Inténtalo más tarde."
                    }
                    _networkState.postValue(NetworkState.error(errorMessage))
                }
            }
        }

    private suspend fun shouldOpenAddCardDialog(): Boolean {
        if (!AuthController.isSignedIn()) {
            return false
        }
        when (val tarjetaApiResult = apiHelper.getMiTarjeta()) {
            is ApiResult.Success -> {
                val socio = tarjetaApiResult.data
                val fechaVigencia = socio.tarjetaDigital?.fechaVigencia
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                // Returns false when there is no expiry date. A string not in dd/MM/yyyy form
                // makes parse throw, which ends in the catch of getInitialConfiguration.
                val fecha : Date? = fechaVigencia?.let { sdf.parse(it) } ?: return false
                // The parsed date is midnight local time, so a card dated today counts as expired
                // from the start of that day. After that, the dialog is allowed while the attempt
                // count is 0 through 8.
                if (fecha!! < Date()) {
                    if (UserPreferences.addCardAttempts < 9) {

                        if (daysBetweenLastDateAttempt() > 1) {
                            return true
                        }
                        return false
                    }

                    return false
                } else {
                    return false
                }
            }
            else -> {
                return false
            }
        }
    }

    private fun daysBetweenLastDateAttempt() : Double {
        val addCardAttempts = UserPreferences.addCardDateAttempt
        val nowDate = Date().time
        val diffDate = nowDate - addCardAttempts.time
        // Long division truncates to whole days. 47 hours is 169200 s, which gives 1 and no
        // dialog; 48 hours gives 2, so "more than one day" means at least two.
        val dias = (diffDate / 1000) / 86400
        return dias.toDouble()
    }

}
