/*
 * Backs a favourites list screen. It loads the user's favourite benefits, adds and removes
 * favourites, and redeems a benefit, publishing results through LiveData. Each action first posts
 * LOADING, then calls ApiHelper in a coroutine on the IO dispatcher and posts either LOADED or an
 * error state carrying the message. Successful favourite loads and changes also update
 * UserPreferences, so the stored favourite ids follow the server. Observers redraw one row from
 * refreshPosition after a toggle, and the screen clears redemption through redemptionShown once it
 * has shown it.
 */
package mx.com.ixlefen.tdu.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserFavorites
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio

class FavouritesListViewModel(private val apiHelper: ApiHelper)
    : ViewModel()
{
    private val _networkState = MutableLiveData<NetworkState>()
    private val _benefits = MutableLiveData<List<BenefitDetailCell>>()
    private val _redemption = MutableLiveData<Redemption?>()
    /**
     * Holds the position passed to addFavourite or removeFavourite, and is set only after that
     * call succeeds, so a failed toggle leaves the row as it was.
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


    fun getFavourites() {
        // Start
        _networkState.postValue(NetworkState.LOADING)

        // The coroutine runs off the main thread, so every update inside it uses postValue;
        // setValue would throw there.
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiHelper.getFavoritos()
            if (response is ApiResult.Success) {
                // Store item IDs in the prefs
                val data = response.data
                // A favourite with no beneficio is stored as id 0, so the list keeps one entry per
                // response item. For example, three items where the second has no beneficio give
                // [id1, 0, id3].
                val itemIds = data.map{
                    it.beneficio?.id ?: 0
                }.toMutableList()
                // This replaces the stored favourites with the server's list, rather than merging
                // it into the old one.
                UserPreferences.userFavorites = UserFavorites(itemIds)

                // Convert response API to list UI BenefitDetailCell
                val items = data.map{
                    convertDtoToBenefitModel(it)
                }

                _benefits.postValue(items)

                // Finished
                _networkState.postValue(NetworkState.LOADED)
            } else if (response is ApiResult.Error) {
                _networkState.postValue(NetworkState.error(response.error.errorMessage))
            }
        }
    }

    fun addFavourite(benefitId: Int, position: Int) {
        // Start
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch (Dispatchers.IO) {
            val response = apiHelper.postFavorito(benefitId)
            if (response is ApiResult.Success) {
                // The local favourite ids change only after the server accepts the change.
                UserPreferences.addFavourite(benefitId)

                // Finished
                _networkState.postValue(NetworkState.LOADED)
                _refreshPosition.postValue(position)
            } else if (response is ApiResult.Error) {
                _networkState.postValue(NetworkState.error(response.error.errorMessage))
            }
        }
    }

    fun removeFavourite(benefitId: Int, position: Int) {
        // Start
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch (Dispatchers.IO){
            val response = apiHelper.deleteFavorito(benefitId)
            if (response is ApiResult.Success) {
                UserPreferences.deleteFavourite(benefitId)

                // Finished
                _networkState.postValue(NetworkState.LOADED)
                _refreshPosition.postValue(position)
            } else if (response is ApiResult.Error) {
                _networkState.postValue(NetworkState.error(response.error.errorMessage))
            }
        }
    }

    /**
     * The ids and texts fall back to 0 and "" when benefit or store is missing. The logo URL may
     * stay null.
     */
    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio): BenefitDetailCell {
        val model = item.toModel()

        // If there is no hotdeal, the cell gets no sixth argument. The branch below sets that
        // argument to a cell image URL.
        if (model.benefit?.hotdeal == null) {
            return BenefitDetailCell(
                model.benefit?.id ?: 0,
                model,
                model.store?.name ?: "",
                model.benefit?.displayPromo ?: "",
                model.store?.logoBaseURL,
                null,
                null
            )
        }

        // Hot deals show the image of type "Celda" in the cell
        return BenefitDetailCell(
            model.benefit?.id ?: 0,
            model,
            model.store?.name ?: "",
            model.benefit!!.displayPromo ?: "",
            model.store?.logoBaseURL,
            model.benefit!!.hotdeal!!.images?.filter {
                // With singleOrNull, a hot deal with zero "Celda" images, or with more than one,
                // gets a null image URL.
                it.imageType?.name == "Celda"
            }?.singleOrNull()?.imageBaseUrl,
            null
        )
    }

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // This uses setValue, so it must be called on the main thread. The value clears at once
        // instead of on a later post.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        // Start
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch (Dispatchers.IO) {
            // Without a stored user location, 0.0 is sent for both latitude and longitude.
            val response = apiHelper.postRedencion(
                benefitId,
                UserPreferences.userGeo?.latitud ?: 0.0,
                UserPreferences.userGeo?.longitud ?: 0.0)

            if (response is ApiResult.Success) {
                // The redemption stays set until redemptionShown clears it.
                _redemption.postValue(response.data.toModel())

                // Finished
                _networkState.postValue(NetworkState.LOADED)
            } else if (response is ApiResult.Error) {
                _networkState.postValue(NetworkState.error(response.error.errorMessage))
            }
        }
    }

}
