/*
 * Carries a store read from JSON, where the keys paginaweb and logopath fill paginaWeb and
 * logoURL, and maps it to the Store model.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mx.com.ixlefen.tdu.models.Store

@JsonClass(generateAdapter = true)
data class TDUComercio(
        @Json(name = "id")
        var id: Int = 0,

        @Json(name = "nombre")
        var nombre: String? = null,

        @Json(name = "giro")
        var giro: TDUGiro? = null,

        @Json(name = "paginaweb")
        var paginaWeb: String? = null,

        @Json(name = "facebook")
        var facebook: String? = null,

        @Json(name = "logopath")
        var logoURL: String?) {

        fun toModel() : Store {
                // Giro is converted only when present; the other fields pass through unchanged.
                return Store(id, nombre, giro?.toModel(), paginaWeb, facebook, logoURL)
        }

}
