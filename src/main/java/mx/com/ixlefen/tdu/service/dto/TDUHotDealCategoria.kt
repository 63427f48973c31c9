/*
 * A Moshi-serializable promotion category that maps the JSON keys idcategoria and urlportada onto
 * differently named properties.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.HotDealCategory

@JsonClass(generateAdapter = true)
data class TDUHotDealCategoria(
    @Json(name = "idcategoria") var id: Int = 0,
    @Json(name = "nombre") var nombre: String? = null,
    @Json(name = "urlportada") var portadaURL: String? = null
) {
    /**
     * Passes the three fields through unchanged, nulls included.
     */
    fun toModel(): HotDealCategory = HotDealCategory(id, nombre, portadaURL)
}
