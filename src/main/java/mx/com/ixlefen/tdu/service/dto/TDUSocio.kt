/*
 * Holds one member record as sent in JSON, with lowercase wire names mapped onto camel-case
 * properties, and converts it to the Member model through toModel.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Member

/**
 * generateAdapter = true has Moshi's code generator build the JSON adapter; a missing key keeps
 * the default shown, so the strings and tarjetaDigital stay null, plataforma stays 0 and activo
 * stays false.
 */
@JsonClass(generateAdapter = true)
data class TDUSocio(
    @Json(name = "idsocio") var idSocio: String? = null,
    @Json(name = "idapp") var idApp: String? = null,
    @Json(name = "numerotarjeta") var numeroTarjeta: String? = null,
    @Json(name = "nombre") var nombre: String? = null,
    @Json(name = "paterno") var paterno: String? = null,
    @Json(name = "materno") var materno: String? = null,
    @Json(name = "fechanacimiento") var fechaNacimiento: String? = null,
    @Json(name = "genero") var genero: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "plataforma") var plataforma: Int = 0,
    @Json(name = "activo") var activo: Boolean = false,
    @Json(name = "tarjetadigital") var tarjetaDigital: TDUTarjetaDigital? = null,
    @Json(name = "fechanacimientodisplay") var fechaNacimientoDisplay: String? = null
) {
    /**
     * Copies each field one to one into Member's English-named parameters; only tarjetaDigital is
     * converted, by its own toModel, and it stays null when absent.
     */
    fun toModel(): Member {
        return Member(
            idMember = this.idSocio,
            idApp = this.idApp,
            cardNumber = this.numeroTarjeta,
            name = this.nombre,
            primaryLastName = this.paterno,
            secondLastName = this.materno,
            birthday = this.fechaNacimiento,
            genre = this.genero,
            email = this.email,
            platform = this.plataforma,
            active = this.activo,
            digitalCard = this.tarjetaDigital?.toModel(),
            displayBirthday = this.fechaNacimientoDisplay
        )
    }
}
