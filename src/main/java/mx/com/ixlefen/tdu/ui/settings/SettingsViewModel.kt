/*
 * Backs a settings screen by exposing network state, profile rows, card rows and a download-result
 * flag as LiveData. Each public operation first posts LOADING, then calls the API helper on the IO
 * dispatcher inside viewModelScope. On success it posts LOADED plus the built rows, and on failure
 * it posts an error state carrying the server message. Card responses from fetching, adding and
 * switching all pass through one row builder, so every card list has the same framing. Switching
 * cards and logging out also run a custom UI download whose boolean outcome picks between LOADED
 * and an error.
 */
package mx.com.ixlefen.tdu.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.customui.DownloadService
import mx.com.ixlefen.tdu.models.SettingsCardRow
import mx.com.ixlefen.tdu.models.SettingsRow
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.models.enums.TypeSetting
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUTarjetaDigital
import mx.com.ixlefen.tdu.service.dto.TDUUserProfile
import mx.com.ixlefen.tdu.service.dto.TarjetaDigitalRequest
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class SettingsViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    /**
     * Every operation shares this one stream, so an observer cannot tell which request a LOADING,
     * LOADED or error value belongs to.
     */
    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val networkState: LiveData<NetworkState> get() = _networkState

    private val _profile: MutableLiveData<List<SettingsRow>> = MutableLiveData()
    val profile: LiveData<List<SettingsRow>> get() = _profile

    private val _cards: MutableLiveData<List<SettingsCardRow>> = MutableLiveData()
    val cards: LiveData<List<SettingsCardRow>> get() = _cards

    private val _resultDownloadUI: MutableLiveData<Boolean> = MutableLiveData()
    val resultDownloadUI: LiveData<Boolean> get() = _resultDownloadUI

    /**
     * Built once per view model instance, so the phone and web page values are read from
     * CustomUIHelper at construction. Only the position-0 row passes true as its fifth argument,
     * matching the first profile row.
     */
    private val _contactList : List<SettingsRow> = listOf(
        SettingsRow(3, 0, "Contacto TDU", null, true),
        SettingsRow(3, 1, "Sugerencias", TypeSetting.WRITE),
        SettingsRow(3, 2, CustomUIHelper.getContactPhone(), TypeSetting.PHONE),
        SettingsRow(3, 3, CustomUIHelper.getContactWebPage(), TypeSetting.WEB),
        SettingsRow(3, 4, "Acerca de", TypeSetting.ABOUT),
        SettingsRow(3, 5, "Ver tutorial", TypeSetting.SHOW_ONBOARDING)
    )

    fun getContactData() : List<SettingsRow> { return _contactList }

    fun getProfileData()  {
        // postValue is safe from any thread, but LiveData dispatches only the last of several
        // values posted before the main thread runs.
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = apiHelper.getUserProfile()){

                is ApiResult.Success -> {
                    // Rows are built before LOADED is posted; profile and state are separate
                    // LiveData, so neither post overwrites the other.
                    val result = rawDataProfileToRow(response.data)
                    _networkState.postValue(NetworkState.LOADED)
                    _profile.postValue(result)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    /**
     * Always yields six rows in section 1, and null name, birthday or email become empty strings
     * so no row carries null text.
     */
    private fun rawDataProfileToRow(profile : TDUUserProfile) : List<SettingsRow>{
        val result = mutableListOf<SettingsRow>()
        result.add(SettingsRow(1, 0,"Mi Cuenta", null, true))
        result.add(SettingsRow(1, 1,profile.nombreCompleto?:"", TypeSetting.NAME))
        result.add(SettingsRow(1, 2,profile.fechaNacimientoDisplay?:"", TypeSetting.BIRTHDAY))
        result.add(SettingsRow(1, 3,profile.email?:"", TypeSetting.MAIL))
        result.add(SettingsRow(1, 4,"Contraseña", TypeSetting.PASSWORD))
        result.add(SettingsRow(1, 5,"Cerrar Sesión", TypeSetting.LOGOUT))
        return result.toList()
    }

    fun getCardsData() {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = apiHelper.getCards()){

                is ApiResult.Success -> {
                    val result = rawDataCardsToRow(response.data)
                    _networkState.postValue(NetworkState.LOADED)
                    _cards.postValue(result)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    /**
     * Two cards from the server become four rows: a header with true and id 0, one row per card
     * with its own id, and a trailing row with id 0 whose last flag is true. An empty list gives
     * only the header and trailing rows.
     */
    private fun rawDataCardsToRow(tduCards : List<TDUTarjetaDigital>) : List<SettingsCardRow>{
        val result = mutableListOf<SettingsCardRow>()
        result.add(SettingsCardRow(true, 0,null, null))
        // toModel supplies the formatted number, validity text and selection flag used for each
        // card row.
        val cards = tduCards.map { it.toModel() }
        cards.let {
            result.addAll(
                it.map { data ->
                    SettingsCardRow(
                        false,
                        data.id,
                        data.cardNumberFormatted,
                        data.displayValidity,
                        data.selectedByUser,
                        false
                    )
                }
            )
        }
        result.add(SettingsCardRow(false, 0,null, null, false, true))
        return result.toList()
    }

    /**
     * The username is read from UserPreferences when this is called. The response is treated as
     * the full card list, so it replaces the posted cards rather than appending to them.
     */
    fun addNewCard(cardNumber: String, alias : String) {
        val request = TarjetaDigitalRequest()
        request.numTarjeta = cardNumber
        request.alias = alias
        request.username = UserPreferences.username
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = apiHelper.addCard(request)){

                is ApiResult.Success -> {
                    val result = rawDataCardsToRow(response.data)
                    _networkState.postValue(NetworkState.LOADED)
                    _cards.postValue(result)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun switchCard(cardId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = apiHelper.switchCards(cardId)){

                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }

                is ApiResult.Success -> {
                    val result = rawDataCardsToRow(response.data)
                    // This runs only after the switch succeeds. The new card list is posted
                    // whatever the download returns, so the screen shows the new selection even
                    // when the download fails.
                    val resultOperation = DownloadService.createCustomUIOperation(null)
                    _cards.postValue(result)
                    if(resultOperation) {
                        _networkState.postValue(NetworkState.LOADED)
                        // Posted only inside the true branch, so this flag only ever receives
                        // true.
                        _resultDownloadUI.postValue(resultOperation)
                    }
                    else{
                        _networkState.postValue(NetworkState.error("Error en la descarga de la configuración"))
                    }
                }
            }
        }
    }

    fun userLogout() {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when(val response = apiHelper.postLogout()){

                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }

                is ApiResult.Success -> {
                    // Sign-out happens before the download, so a failed download still leaves the
                    // local session cleared while an error state is posted.
                    AuthController.signOut()
                    val resultOperation = DownloadService.createCustomUIOperation(null)
                    if(resultOperation) {
                        _networkState.postValue(NetworkState.LOADED)
                        _resultDownloadUI.postValue(resultOperation)
                    }
                    else{
                        _networkState.postValue(NetworkState.error("Error en la descarga de la configuración"))
                    }
                }
            }
        }
    }

}
