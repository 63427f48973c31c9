/*
 * Supplies the about screen's fixed menu labels and runs the configuration download, reporting
 * progress through two LiveData streams. downloadUI posts LOADING, then runs
 * DownloadService.createCustomUIOperation on the IO dispatcher inside viewModelScope. On success
 * it posts LOADED and then true; on failure it posts an error state. postValue is used because
 * results arrive off the main thread.
 */
package mx.com.ixlefen.tdu.ui.about

import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.MainApplication
import mx.com.ixlefen.tdu.customui.DownloadService
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class AboutViewModel(
    private val apiHelper: ApiHelper
) : ViewModel() {
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    private val _resultDownloadUI = MutableLiveData<Boolean>()
    val resultDownloadUI: LiveData<Boolean>
        get() = _resultDownloadUI

    fun getData(): List<String> {
        val mPInfo: PackageInfo = MainApplication.applicationContext.packageManager.getPackageInfo(
            MainApplication.applicationContext.packageName,
            0
        )
        val version = "Version " + mPInfo.versionName
        return listOf(
            "Aviso de Privacidad",
            "Términos y Condiciones",
            "Preguntas Frecuentes",
            "Descargar Configuración",
            version,
            CustomUIHelper.getCopyrightTDU() ?: ""
        )
    }

    fun downloadUI() {
        _networkState.postValue(NetworkState.LOADING)
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = DownloadService.createCustomUIOperation(null)
            if (result) {
                _networkState.postValue(NetworkState.LOADED)
                _resultDownloadUI.postValue(result)
            } else {
                _networkState.postValue(NetworkState.error("Error en la descarga de la configuración"))
            }
        }
    }

}
