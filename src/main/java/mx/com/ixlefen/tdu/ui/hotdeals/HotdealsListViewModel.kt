/*
 * Backs a hot-deals list screen. It builds a flat list of BenefitDetailCell either from cells the
 * caller already has or from a store-benefit API call. It exposes loading and error state,
 * redemptions and favourite toggles as LiveData. Every network call runs on Dispatchers.IO and
 * reports back through postValue. A successful fetch also fills mapCategoryHotDeals, which
 * getHotdealsByCategory reads later.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.HotDealCategory
import mx.com.ixlefen.tdu.models.Redemption
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio

class HotdealsListViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    private val _networkState = MutableLiveData<NetworkState>()
    private val _benefits = MutableLiveData<List<BenefitDetailCell>>()
    private val _redemption = MutableLiveData<Redemption?>()
    /**
     * Carries the row position given to addFavourite or removeFavourite, posted only after the
     * server accepts the change, so the view can redraw that row.
     */
    private val _refreshPosition = MutableLiveData<Int>()

    val networkState: LiveData<NetworkState> = _networkState
    val benefits: LiveData<List<BenefitDetailCell>> = _benefits
    val redemption: LiveData<Redemption?> = _redemption
    val refreshPosition: LiveData<Int> = _refreshPosition

    /**
     * Keyed by hot-deal category, with a null key for benefits that have no category. Only
     * cureDataToHotDealCategoryCell assigns it, so reading it before a successful API fetch
     * throws, because it is lateinit.
     */
    private lateinit var mapCategoryHotDeals: Map<HotDealCategory?, List<BenefitDetailCell>>

    /**
     * Non-null data is posted as-is, without a loading state and without building the category
     * map.
     */
    fun getHotDeals(data: List<BenefitDetailCell>?, storeTypeId: Int, benefitTypeId: Int) {
        if (data != null) {
            _benefits.postValue(data)
        } else {
            getDataFromAPI(storeTypeId, benefitTypeId)
        }
    }

    private fun getDataFromAPI(storeTypeId: Int, benefitTypeId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        // The selected state id is read once, before the coroutine starts.
        val idStateSelected = UserPreferences.idStateSelected
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = apiHelper.getComercios(idStateSelected, storeTypeId, benefitTypeId)) {
                is ApiResult.Success -> {
                    val list = cureDataToHotDealCategoryCell(response.data)
                    _benefits.postValue(list)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    // On error the benefits list keeps its previous value.
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun getHotdealsByCategory(category: HotDealCategory?): List<BenefitDetailCell> {
        // A null category, or one missing from the map, gives an empty list.
        return category?.let { mapCategoryHotDeals[it] } ?: emptyList()
    }

    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio): BenefitDetailCell {
        val storeBenefit = item.toModel()
        // Missing ids become 0 and missing store names or promos become empty strings, while the
        // logo and promo URLs stay null. The promo URL comes from the first hot-deal image whose
        // type name is "Celda".
        return BenefitDetailCell(
            benefitId = storeBenefit.benefit?.id ?: 0,
            storeBenefit = storeBenefit,
            store = storeBenefit.store?.name ?: "",
            promotion = storeBenefit.benefit?.displayPromo ?: "",
            logoURL = storeBenefit.store?.logoBaseURL,
            promoURL = storeBenefit.benefit?.hotdeal?.images?.filter { it.imageType?.name == "Celda" }?.firstOrNull()?.imageBaseUrl,
            null
        )
    }

    private fun getOnlyCategory(category: HotDealCategory): BenefitDetailCell {
        // A header cell that holds only the category, with benefit id 0 and no store data.
        return BenefitDetailCell(0, null, null, null, null, null, null, hotdealCategory = category)
    }

    // Category header cells first, then the benefits that have no category
    private fun cureDataToHotDealCategoryCell(items: List<TDUComercioBeneficio>): List<BenefitDetailCell> {
        val list = arrayListOf<BenefitDetailCell>()
        val listModel = items.map { convertDtoToBenefitModel(it) }
        // groupBy keeps the order in which keys first appear. Items with categories A, null, B, A
        // give the keys A, null, B, so the output is header A, header B, then the one
        // uncategorised benefit.
        mapCategoryHotDeals = listModel.groupBy { benefit -> benefit.storeBenefit?.benefit?.hotdeal?.category }
        mapCategoryHotDeals.keys.forEach { category ->
            category?.let {
                list.add(getOnlyCategory(it))
            }
        }
        mapCategoryHotDeals[null]?.map {
                list.add(it)
        }
        return list
    }

    /** Clears the redemption once it is shown, so a new view of the screen does not show it again. */
    fun redemptionShown() {
        // Uses setValue rather than postValue, so it must be called on the main thread.
        _redemption.value = null
    }

    fun redemBenefit(benefitId: Int) {
        _networkState.postValue(NetworkState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // When no location is stored, 0.0 is sent for that coordinate.
            val latitud = UserPreferences.userGeo?.latitud ?: 0.0
            val longitud = UserPreferences.userGeo?.longitud ?: 0.0
            when (val response = apiHelper.postRedencion(benefitId, latitud, longitud)) {
                is ApiResult.Success -> {
                    _redemption.postValue(response.data.toModel())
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
                    // The local favourite set changes before the position is posted, so the
                    // redrawn row reads the new state.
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
                    // As in addFavourite, the local set is updated only after the server confirms
                    // the delete.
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
}
