/*
 * Holds one hot-deal image read from JSON, where the key path fills imageURL. toModel builds a
 * HotDealImage and converts a non-null tipoImagen through its own toModel, passing null otherwise.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.HotDealImage

@JsonClass(generateAdapter = true)
data class TDUHotDealImagen(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "tipoImagen") var tipoImagen: TDUHotDealTipoImagen? = null,
    @Json(name = "path") var imageURL: String? = null
) {
    // Functions
    fun toModel() = HotDealImage(
        this.id,
        this.tipoImagen?.toModel(),
        this.imageURL
    )
}
