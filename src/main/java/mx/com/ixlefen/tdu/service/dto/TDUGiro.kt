/*
 * A Moshi-serializable store category whose JSON keys match its property names, with defaults for
 * every field.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.StoreType

@JsonClass(generateAdapter = true)
data class TDUGiro(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "nombre") var nombre: String? = null,
    @Json(name = "orden") var orden: Int = 0
) {
    /**
     * Copies the fields in constructor order, and a null nombre stays null.
     */
    fun toModel(): StoreType = StoreType(id, nombre, orden)
}
