/*
 * Loads store categories and benefit listings for the user's selected state through ApiHelper on
 * IO coroutines, and carries out redeem and favourite actions on single benefits. Results reach
 * the UI only through LiveData, posted with postValue because the work runs off the main thread.
 * Listing loads and user actions share one networkState: each posts LOADING first, then LOADED or
 * an error message. Category loads do not touch networkState. A redemption stays published until
 * the screen calls redemptionShown. A favourite change posts the list position that needs
 * redrawing.
 */
package mx.com.ixlefen.tdu.ui.directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.StoreType
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio

class DirectoryListViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    private val _storeTypes = MutableLiveData<List<StoreType>>()
    private val _benefits = MutableLiveData<List<BenefitDetailCell>>()
    /**
     * Null means no redemption is waiting to be shown; a non-null value is the result of the last
     * successful redemption.
     */
    private val _redemption = MutableLiveData<Redemption?>()
    /**
     * Adapter position passed to addFavourite or removeFavourite, posted only after the server
     * call succeeds.
     */
    private val _refreshPosition = MutableLiveData<Int>()
    
    val networkState: LiveData<NetworkState>
        get() = _networkState
    val storeTypes: LiveData<List<StoreType>>
        get() = _storeTypes
    val benefits: LiveData<List<BenefitDetailCell>>
        get() = _benefits
    val redemption: LiveData<Redemption?>
        get() = _redemption
    val refreshPosition: LiveData<Int>
        get() = _refreshPosition

    var storeTypeSelected: StoreType? = null
    /**
     * Id -2 keeps this entry apart from the -1 placeholder and error entries built by
     * getStoreTypes.
     */
    val loadingOption = StoreType(-2, "Cargando...", 0)

    // region Loading

    fun getStoreTypes(idTipoBeneficio: Int) {
        // The state is read when the method is called, before the coroutine starts, so a later
        // change of state does not alter this request.
        val idState = UserPreferences.idStateSelected

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = apiHelper.getGiros(idState, idTipoBeneficio)) {
                is ApiResult.Success -> {
                    // The placeholder takes index 0 with id -1, so three categories from the
                    // server give a list of four entries.
                    val firstType = StoreType(-1, "Selecciona una opción", 0)
                    // Every outcome other than Success yields a one-entry list with id -1, so
                    // observers always receive a list.
                    _storeTypes.postValue(listOf(firstType) + result.data.map { it.toModel() })
                } else -> _storeTypes.postValue(listOf(StoreType(-1, "Error", 0)))
            }
        }
    }

    fun getDirectorioByEstado(idGiro: Int, idTipoBeneficio: Int) {
        _networkState.postValue(NetworkState.LOADING)
        val idState = UserPreferences.idStateSelected

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = apiHelper.getComercios(idState, idGiro, idTipoBeneficio)) {
                is ApiResult.Success -> {
                    val cells = result.data.map { convertDtoToBenefitModel(it) }
                    _benefits.postValue(cells)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    // On error, benefits keeps its previous value; only networkState reports the
                    // failure.
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio) : BenefitDetailCell {
        val model = item.toModel()

        // Cells without a hot deal carry no image URL. Both branches pass null as the final
        // argument.
        return if (model.benefit?.hotdeal == null) {
            BenefitDetailCell(
                model.benefit?.id ?: 0,
                model,
                model.store?.name ?: "",
                model.benefit?.displayPromo ?: "",
                model.store?.logoBaseURL,
                null,
                null
            )
        } else {
            // Hot deals show the first image of type "Celda" in the list cell
            val imageBaseURL = model.benefit?.hotdeal?.images?.filter { it.imageType?.name == "Celda" }?.firstOrNull()?.imageBaseUrl
            // With no "Celda" image, or a null images list, the URL is null.
            BenefitDetailCell(
                model.benefit?.id ?: 0,
                model,
                model.store?.name ?: "",
                model.benefit?.displayPromo ?: "",
                model.store?.logoBaseURL,
                imageBaseURL,
                null
            )
        }
    }

    // endregion

    // region User actions

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // This uses setValue rather than postValue, so it must run on the main thread. The value
        // is cleared at once rather than queued.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            // A missing user location is sent as latitude 0.0 and longitude 0.0.
            when (val result = apiHelper.postRedencion(benefitId, UserPreferences.userGeo?.latitud ?: 0.0, UserPreferences.userGeo?.longitud ?: 0.0)) {
                is ApiResult.Success -> {
                    _redemption.postValue(result.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    fun addFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = apiHelper.postFavorito(benefitId)) {
                is ApiResult.Success -> {
                    // The local favourite set changes only after the server confirms. LOADED is
                    // posted before the position, so the refreshed row reads the updated
                    // preferences.
                    UserPreferences.addFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    fun removeFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = apiHelper.deleteFavorito(benefitId)) {
                is ApiResult.Success -> {
                    // Mirrors addFavourite: the favourite is removed locally only on success, and
                    // on error neither the preferences nor refreshPosition change.
                    UserPreferences.deleteFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(result.error.errorMessage))
                }
            }
        }
    }

    // endregion
}
