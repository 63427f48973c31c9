/*
 * Holds an app id, an update timestamp string and a list of CustomUI items, each defaulting to
 * zero or null.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomUIResult (
    @Json(name = "idcustomapp")
    var idcustomapp: Int = 0,
    @Json(name = "fechaactualizacion")
    var fechaActualizacion: String? = null,
    @Json(name = "list")
    var list: List<CustomUI>? = null
)
