/*
 * Loads the benefits of stores near a map location, and the details of a single branch, from
 * ApiHelper, converts each result into a cell model and publishes it through LiveData. Both
 * requests run on the IO dispatcher inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared, and results are sent with postValue because they arrive off the main
 * thread. Both requests write to the one networkState, so an observer cannot tell which call
 * produced a LOADED or error value.
 */
package mx.com.ixlefen.tdu.ui.mappin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.BranchCell
import mx.com.ixlefen.tdu.models.enums.NetworkState
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUSucursal

class MapPinViewModel(private val apiHelper: ApiHelper) : ViewModel() {

    // Backing LiveData for network state, benefits and branch
    private val _networkState: MutableLiveData<NetworkState> = MutableLiveData()
    private val _benefits: MutableLiveData<List<BenefitDetailCell>> = MutableLiveData()

    private val _branch: MutableLiveData<BranchCell> = MutableLiveData()

    // Exposed read-only LiveData
    val networkState: LiveData<NetworkState> = _networkState
    val benefits: LiveData<List<BenefitDetailCell>> = _benefits
    val branch: LiveData<BranchCell> = _branch

    /**
     * Fetches the benefits of the stores near the given location.
     */
    fun getStoresNearby(location: LatLng, benefitTypeId: Int, distance: Int) {
        // Posted before the coroutine starts, so observers see LOADING ahead of any result or
        // error from this call.
        _networkState.postValue(NetworkState.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                apiHelper.getComercios(
                    latitud = location.latitude,
                    longitud = location.longitude,
                    idTipoBeneficio = benefitTypeId,
                    showMap = true,
                    distancia = distance
                )
            ) {
                is ApiResult.Success -> {
                    // Each DTO is converted separately; an empty response yields an empty list,
                    // which is still published and followed by LOADED.
                    val benefits = response.data.map { item ->
                        convertDtoToBenefitModel(item)
                    }
                    _benefits.postValue(benefits)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    // On failure, the previously posted benefits are left unchanged; only the
                    // state changes.
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    fun getBranchById(branchId: Int) {
        // Unlike getStoresNearby, this call posts no LOADING first, so networkState keeps its
        // earlier value until the response arrives.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response =
                apiHelper.getSucursal(branchId)) {
                is ApiResult.Success -> {
                    val model = convertDtoBranchModel(response.data)
                    _branch.postValue(model)
                    _networkState.postValue(NetworkState.LOADED)
                }
                is ApiResult.Error -> {
                    _networkState.postValue(NetworkState.error(response.error.errorMessage))
                }
            }
        }
    }

    private fun convertDtoToBenefitModel(item: TDUComercioBeneficio): BenefitDetailCell {
        val model = item.toModel()

        // Without a hot deal there is no promotion image, so promoURL is null. In both branches a
        // missing benefit id becomes 0 and a missing store name or promo text becomes an empty
        // string.
        if (model.benefit?.hotdeal == null)
            return BenefitDetailCell(
                benefitId = model.benefit?.id ?: 0,
                storeBenefit = model,
                store = model.store?.name ?: "",
                promotion = model.benefit?.displayPromo ?: "",
                logoURL = model.store?.logoBaseURL,
                promoURL = null,
                state = null,
            )

        // Hot deals use the first image of type "Celda" as the cell image
        return BenefitDetailCell(
            benefitId = model.benefit?.id ?: 0,
            storeBenefit = model,
            store = model.store?.name ?: "",
            promotion = model.benefit?.displayPromo ?: "",
            logoURL = model.store?.logoBaseURL,
            promoURL = model.benefit?.hotdeal?.images?.filter { img -> img.imageType?.name == "Celda" }
                ?.firstOrNull()?.imageBaseUrl,
            state = null,
        )
    }

    /**
     * Copies the converted branch's fields into the cell unchanged; its phones value is passed as
     * phone, and the whole model is also kept as branch.
     */
    private fun convertDtoBranchModel(item: TDUSucursal): BranchCell {
        val model = item.toModel()
        return BranchCell(
            branchId = model.id,
            branch = model,
            name = model.name,
            address = model.address,
            phone = model.phones,
            location = model.location
        )
    }
}
