/*
 * Maps a redemption response from JSON, binding the key tipoRedencion to tipo and
 * comerciobeneficio to comercioBeneficio, into a Redemption model.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Redemption

@JsonClass(generateAdapter = true)
data class TDURedencion(
    @Json(name = "ok")
    var ok: Boolean = false,

    @Json(name = "tipoRedencion")
    var tipo: TDUTipoRedencion? = null,

    @Json(name = "socio")
    var socio: TDUSocio? = null,

    @Json(name = "comerciobeneficio")
    var comercioBeneficio: TDUComercioBeneficio? = null,

    @Json(name = "mensaje")
    var mensaje: TDUMensaje? = null
) {

    /**
     * The arguments are positional, so their order must match Redemption's parameters; nested
     * parts that are absent pass through as null.
     */
    fun toModel(): Redemption {
        return Redemption(
            ok,
            tipo?.toModel(),
            socio?.toModel(),
            comercioBeneficio?.toModel(),
            mensaje?.toModel()
        )
    }

}
