/*
 * Groups a store, its benefit and its branch as read from JSON and maps them into one StoreBenefit
 * model.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mx.com.ixlefen.tdu.models.StoreBenefit

@JsonClass(generateAdapter = true)
data class TDUComercioBeneficio(
        @Json(name = "comercio")
        var comercio: TDUComercio? = null,

        @Json(name = "beneficio")
        var beneficio: TDUBeneficio? = null,

        @Json(name = "sucursal")
        var sucursal: TDUSucursal? = null) {

        fun toModel() : StoreBenefit {
                // Each absent part becomes null in the model instead of failing.
                return StoreBenefit(comercio?.toModel(), beneficio?.toModel(), sucursal?.toModel())
        }

}
