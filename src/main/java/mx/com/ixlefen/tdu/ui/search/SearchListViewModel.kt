/*
 * Searches stores through ApiHelper and flattens the result into one list of cells for a screen,
 * and also runs redemption and favourite actions for items in that list. Each public action posts
 * LOADING to networkState, calls ApiHelper on the IO dispatcher inside viewModelScope, then posts
 * LOADED or an error state. Results go out through separate LiveData fields, set with postValue
 * because the work runs off the main thread. Actions are launched independently, so overlapping
 * calls can post their states in any order.
 */
package mx.com.ixlefen.tdu.ui.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUEstadoComercio

class SearchListViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    private val _benefits = MutableLiveData<List<BenefitDetailCell>>()
    private val _redemption = MutableLiveData<Redemption?>()
    /**
     * Position of the row whose favourite state changed, posted only after a successful add or
     * remove.
     */
    private val _refreshPosition = MutableLiveData<Int>()

    val networkState: LiveData<NetworkState>
        get() = _networkState

    val benefits: LiveData<List<BenefitDetailCell>>
        get() = _benefits

    val redemption: LiveData<Redemption?>
        get() = _redemption

    val refreshPosition: LiveData<Int>
        get() = _refreshPosition

    /**
     * A missing location is sent as latitude and longitude 0.0; on error, benefits keeps whatever
     * list it held before.
     */
    fun getStoresGroupByState(query: String, benefitTypeId: Int, userLocation: Location? = null) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val latitude = userLocation?.latitude ?: 0.0
            val longitude = userLocation?.longitude ?: 0.0
            val networkResult = apiHelper.getComercios(
                query,
                benefitTypeId,
                latitude,
                longitude
            )

            when (networkResult) {
                is ApiResult.Success -> {
                    // Cells follow the order of the response: two states with 2 and 0 stores yield
                    // header, store, store, three cells in all.
                    val result = mutableListOf<BenefitDetailCell>()
                    networkResult.data.forEach {
                        result.addAll(groupByState(it))
                    }
                    _benefits.postValue(result)
                    _networkState.postValue(NetworkState.LOADED)
                }

                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(networkResult.error.errorMessage))
                }
            }
        }
    }

    // A header cell for the state followed by one cell per store; states without stores are skipped
    private fun groupByState(item: TDUEstadoComercio): List<BenefitDetailCell> {
        if (item.comercios.isEmpty()) return emptyList()
        // A null state name becomes an empty header label rather than dropping the group.
        val state = convertToStateBenefit(item.estado ?: "")
        val benefits = item.comercios.map { convertDtoToBenefitModel(it) }
        return listOf(state) + benefits
    }

    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio): BenefitDetailCell {
        val model = item.toModel()
        // If benefit is null, hotdeal is null too and the first branch runs, so the non-null
        // assertions below are reached only when both benefit and hotdeal exist.
        return when (model.benefit?.hotdeal) {
            null -> {
                // Regular benefits carry no promo image.
                BenefitDetailCell(
                    benefitId = model.benefit?.id ?: 0,
                    storeBenefit = model,
                    store = model.store?.name ?: "",
                    promotion = model.benefit?.displayPromo ?: "",
                    logoURL = model.store?.logoBaseURL,
                    promoURL = null,
                    state = null
                )
            }
            else -> {
                // promoURL stays null when the hot deal has no images or none of type "Celda".
                BenefitDetailCell(
                    benefitId = model.benefit?.id ?: 0,
                    storeBenefit = model,
                    store = model.store?.name ?: "",
                    promotion = model.benefit!!.displayPromo ?: "",
                    logoURL = model.store?.logoBaseURL,
                    // Hot deals show their "Celda" image in the list cell
                    promoURL = model.benefit!!.hotdeal!!.images?.filter { it.imageType?.name == "Celda" }?.firstOrNull()?.imageBaseUrl,
                    state = null
                )
            }
        }
    }

    /**
     * Header cells have benefitId 0 and only state set, while store cells always have state null,
     * so a non-null state marks a header.
     */
    private fun convertToStateBenefit(state: String) = BenefitDetailCell(
        benefitId = 0,
        storeBenefit = null,
        store = null,
        promotion = null,
        logoURL = null,
        promoURL = null,
        state = state
    )

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // Uses the synchronous setter, so this must be called on the main thread.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // Coordinates come from the stored user location, not from a parameter; with none
            // stored, 0.0 and 0.0 are sent.
            val userGeo = UserPreferences.userGeo
            val latitude = userGeo?.latitud ?: 0.0
            val longitude = userGeo?.longitud ?: 0.0
            val networkResult = apiHelper.postRedencion(benefitId, latitude, longitude)

            when (networkResult) {
                is ApiResult.Success -> {
                    // The redemption stays in the LiveData until redemptionShown clears it.
                    _redemption.postValue(networkResult.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(networkResult.error.errorMessage))
                }
            }
        }
    }

    fun addFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val networkResult = apiHelper.postFavorito(benefitId)

            when (networkResult) {
                is ApiResult.Success -> {
                    // The local favourite list changes only after the server accepts, so on error
                    // nothing local changes and no row refresh is posted.
                    UserPreferences.addFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(networkResult.error.errorMessage))
                }
            }
        }
    }

    fun removeFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val networkResult = apiHelper.deleteFavorito(benefitId)

            when (networkResult) {
                is ApiResult.Success -> {
                    // Mirrors addFavourite: local removal and the row refresh happen only on
                    // success.
                    UserPreferences.deleteFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(networkResult.error.errorMessage))
                }
            }
        }
    }
}
