/*
 * Pairs an optional estado with a required comercios list; only estado has a default value.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TDUEstadoComercio(
    @Json(name ="estado")
    var estado:String? = null,
    @Json(name = "comercios")
    var comercios: List<TDUComercioBeneficio>
)
