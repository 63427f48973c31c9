/*
 * Holds the fields read from a pre-registration JSON response, mapping keys such as idtipoembozado
 * and sexo to properties. toModel copies them into a PreRegister. When a key is missing, numeric
 * fields default to 0 and text fields to null.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.PreRegister

@JsonClass(generateAdapter = true)
data class PreRegistroResponse(
    @Json(name = "idtipoembozado") var idTipoEmbozado: Int = 0,
    @Json(name = "nombre") var nombre: String? = null,
    @Json(name = "paterno") var paterno: String? = null,
    @Json(name = "materno") var materno: String? = null,
    @Json(name = "fechanacimiento") var fechaNacimiento: String? = null,
    @Json(name = "sexo") var genero: Int = 0,
    @Json(name = "vigencia") var vigencia: String? = null
) {
    /**
     * Arguments are passed by position, so their order must match the PreRegister constructor;
     * genero carries the value read from the sexo key.
     */
    fun toModel(): PreRegister = PreRegister(
        idTipoEmbozado,
        nombre,
        paterno,
        materno,
        fechaNacimiento,
        genero,
        vigencia,
    )
}
