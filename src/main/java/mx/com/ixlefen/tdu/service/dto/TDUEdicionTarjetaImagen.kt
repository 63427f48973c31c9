/*
 * Card edition image read from the JSON keys "id", "nombre", "path" and "colorFuenteHex", with a
 * default for each absent key.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.CardEditionImage

@JsonClass(generateAdapter = true)
data class TDUEdicionTarjetaImagen(
    @Json(name = "id")
    var id: Int = 0,

    @Json(name = "nombre")
    var nombre: String? = null,

    @Json(name = "path")
    var path: String? = null,

    @Json(name = "colorFuenteHex")
    var colorFuente: String? = null,
) {
    /**
     * Carries nombre into name, path into url and colorFuente into fontHexColor.
     */
    fun toModel(): CardEditionImage = CardEditionImage(
        id = this.id,
        name = this.nombre,
        url = this.path,
        fontHexColor = this.colorFuente)
}
