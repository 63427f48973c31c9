/*
 * Carries a city read from the JSON keys estado, id and nombre and maps it to the City model.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mx.com.ixlefen.tdu.models.City

@JsonClass(generateAdapter = true)
data class TDUCiudad(
        @Json(name = "estado")
        var estado: TDUEstado? = null,

        @Json(name = "id")
        var id: Int = 0,

        @Json(name = "nombre")
        var nombre: String? = null) {

        fun toModel() : City {
                // A null state passes through as null.
                return City(estado?.toModel(), id, nombre)
        }
}
