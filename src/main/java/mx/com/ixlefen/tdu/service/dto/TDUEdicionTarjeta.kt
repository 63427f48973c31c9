/*
 * Card edition as read from the JSON keys "id", "conlogo" and "imagenes", each taking a default
 * when absent.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.CardEdition

@JsonClass(generateAdapter = true)
data class TDUEdicionTarjeta(
    @Json(name = "id")
    var id: Int = 0,

    @Json(name = "conlogo")
    var conLogo: Boolean = false,

    @Json(name = "imagenes")
    var imagenes: List<TDUEdicionTarjetaImagen>? = null,
) {
    /**
     * Maps each image through its own toModel, and a null image list stays null in the
     * CardEdition.
     */
    fun toModel(): CardEdition = CardEdition(
        id = this.id,
        withLogo = this.conLogo,
        images = this.imagenes?.map { it.toModel() })
}
