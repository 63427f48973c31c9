/*
 * A Moshi-serializable promotion that carries an id under the JSON key idpublicacion, a list of
 * images and a category.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.HotDeal

@JsonClass(generateAdapter = true)
data class TDUHotDeal(
    @Json(name = "idpublicacion") var id: Int = 0,
    @Json(name = "imagenes") var imagenes: List<TDUHotDealImagen>? = null,
    @Json(name = "categoria") var categoria: TDUHotDealCategoria? = null
) {
    /**
     * Null images or a null category stay null, and each image is converted in list order.
     */
    fun toModel(): HotDeal = HotDeal(id, imagenes?.map { it.toModel() }, categoria?.toModel())
}
