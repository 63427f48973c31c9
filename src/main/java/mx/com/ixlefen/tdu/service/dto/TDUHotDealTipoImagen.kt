/*
 * Holds an image type read from JSON, with an id defaulting to 0 and an optional name; toModel
 * copies both into a HotDealImageType.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.HotDealImageType

@JsonClass(generateAdapter = true)
data class TDUHotDealTipoImagen(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "nombre") var nombre: String? = null
) {
    // Functions
    fun toModel() = HotDealImageType(
        this.id,
        this.nombre
    )
}
