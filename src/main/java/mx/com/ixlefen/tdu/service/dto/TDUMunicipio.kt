/*
 * Holds a municipality read from JSON and turns it into a Municipality, converting the nested
 * estado through its own toModel and keeping null when it is absent.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Municipality

@JsonClass(generateAdapter = true)
data class TDUMunicipio(
    @Json(name = "estado")
    var estado: TDUEstado? = null,
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "nombre")
    var nombre: String? = null,
) {
    fun toModel(): Municipality = Municipality(
        state = this.estado?.toModel(),
        id = this.id,
        name = this.nombre
    )
}
