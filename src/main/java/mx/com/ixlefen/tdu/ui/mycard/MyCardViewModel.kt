/*
 * Backs a card screen by running ApiHelper calls on the IO dispatcher and publishing their results
 * through LiveData. Each public action first posts LOADING to networkState and launches a
 * coroutine in viewModelScope. On Success it posts its data and then LOADED; on Error it posts an
 * error state carrying the server message. Benefits, redemption, member and refresh position are
 * separate streams, but they all share one networkState, so overlapping calls interleave their
 * loading and error states. The favourite actions change UserPreferences only after the server
 * accepts the change.
 */
package mx.com.ixlefen.tdu.ui.mycard

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TarjetaDigitalRequest

class MyCardViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    private val _benefits = MutableLiveData<List<BenefitDetailCell>>()
    /**
     * Nullable so that redemptionShown can reset it after the screen has shown a redemption.
     */
    private val _redemption = MutableLiveData<Redemption?>()
    /**
     * Holds the list position passed to addFavourite or removeFavourite, so the observer can
     * redraw just that row.
     */
    private val _refreshPosition = MutableLiveData<Int>()
    private val _member = MutableLiveData<Member>()

    val networkState: LiveData<NetworkState>
        get() = _networkState

    val benefits: LiveData<List<BenefitDetailCell>>
        get() = _benefits

    val redemption: LiveData<Redemption?>
        get() = _redemption

    val refreshPosition: LiveData<Int>
        get() = _refreshPosition

    val member: LiveData<Member>
        get() = _member

    /**
     * Keeps the order of the server response. An empty response still posts an empty list and then
     * LOADED.
     */
    fun getStores(userLocation: Location) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // The device location is passed straight to the server. It is not saved, unlike
            // redemBenefit, which reads its location from UserPreferences.
            when (val response = apiHelper.getComercioMiTarjeta(userLocation.latitude, userLocation.longitude)) {
                is ApiResult.Success -> {
                    val data = mutableListOf<BenefitDetailCell>()
                    response.data.forEach {
                        data.add(convertDtoToBenefitModel(it))
                    }
                    _benefits.postValue(data)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    /**
     * The two branches differ only in the image argument. With no hot deal, or a hot deal with no
     * image of type "Celda", the image is null. A missing benefit gives id 0, and a missing name
     * or promo gives "".
     */
    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio): BenefitDetailCell {
        val storeBenefit = item.toModel()
        val deal = storeBenefit.benefit?.hotdeal
        return if (deal == null) {
            BenefitDetailCell(
                storeBenefit.benefit?.id ?: 0,
                storeBenefit,
                storeBenefit.store?.name ?: "",
                storeBenefit.benefit?.displayPromo ?: "",
                storeBenefit.store?.logoBaseURL,
                null,
                null
            )
        } else {
            BenefitDetailCell(
                storeBenefit.benefit?.id ?: 0,
                storeBenefit,
                storeBenefit.store?.name ?: "",
                storeBenefit.benefit?.displayPromo ?: "",
                storeBenefit.store?.logoBaseURL,
                // Image shown in the cell comes from the hot deal's "Celda" type images
                deal.images?.filter { it.imageType?.name == "Celda" }?.firstOrNull()?.imageBaseUrl,
                null
            )
        }
    }

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // Uses value rather than postValue, so this must be called on the main thread. The
        // synchronous reset means an observer that attaches later does not get the old redemption.
        _redemption.value = null
    }

    /**
     * The location comes from UserPreferences.userGeo, not from a parameter. With no stored
     * location, the request is sent with latitude 0.0 and longitude 0.0.
     */
    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                apiHelper.postRedencion(
                    benefitId,
                    UserPreferences.userGeo?.latitud ?: 0.0,
                    UserPreferences.userGeo?.longitud ?: 0.0
                )) {
                is ApiResult.Success -> {
                    // The redemption is posted before LOADED, so it has been queued by the time
                    // the loading state clears.
                    _redemption.postValue((response.data).toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun addFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.postFavorito(benefitId)) {
                is ApiResult.Success -> {
                    // The preference is updated before refreshPosition is posted, so the redrawn
                    // row at that position already reads the new favourite state.
                    UserPreferences.addFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun removeFavourite(benefitId: Int, position: Int) {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.deleteFavorito(benefitId)) {
                is ApiResult.Success -> {
                    // Mirrors addFavourite: the local favourites change only after the server
                    // confirms the deletion, so a failed call leaves them untouched.
                    UserPreferences.deleteFavourite(benefitId)
                    _networkState.postValue(NetworkState.LOADED)
                    _refreshPosition.postValue(position)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun getMyCard() {
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.getMiTarjeta()) {
                is ApiResult.Success -> {
                    // Converts the response to a Member and posts it before LOADED.
                    _member.postValue(response.data.toModel())
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    /**
     * The request is built on the calling thread, so the username is whatever UserPreferences
     * holds at the moment of the call.
     */
    fun addNewCard(cardNumber: String, alias: String) {
        val requestDto = TarjetaDigitalRequest().apply {
            this.numTarjeta = cardNumber
            this.alias = alias
            this.username = UserPreferences.username
        }

        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.addCard(requestDto)) {
                is ApiResult.Success -> {
                    // A success publishes only LOADED and no card data; a caller that needs the
                    // new card can call getMyCard again.
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }
}
