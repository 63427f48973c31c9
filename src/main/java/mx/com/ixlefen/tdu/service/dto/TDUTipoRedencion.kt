/*
 * Holds id, nombre and link, with link mapped from the JSON key "linkredencion"; toModel passes
 * all three, in that order, to RedemType.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.RedemType

@JsonClass(generateAdapter = true)
data class TDUTipoRedencion(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "nombre") var nombre: String? = null,
    @Json(name = "linkredencion") var link: String? = null
){
    fun toModel(): RedemType {
        return RedemType(this.id,this.nombre,this.link)
    }
}
