/*
 * Holds one user profile that Moshi maps to and from JSON, with each property bound by @Json to a
 * lowercase key. Every property has a default, so a key missing from the input keeps that default.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * plataforma and activo are the only non-null types. genero is nullable but defaults to 0 rather
 * than null.
 */
@JsonClass(generateAdapter = true)
data class TDUUserProfile(

    @Json(name = "idsocio")
    var idSocio: String? = null,

    @Json(name = "idapp")
    var idApp: String? = null,

    @Json(name = "nombre")
    var nombre: String? = null,

    @Json(name = "paterno")
    var paterno: String? = null,

    @Json(name = "materno")
    var materno: String? = null,

    @Json(name = "fechanacimiento")
    var fechaNacimiento: String? = null,

    @Json(name = "genero")
    var genero: Int? = 0,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "plataforma")
    var plataforma: Int = 0,

    @Json(name = "activo")
    var activo: Boolean = false,

    @Json(name = "fechanacimientodisplay")
    var fechaNacimientoDisplay: String? = null,

    @Json(name = "username")
    var username: String? = null,

    @Json(name = "nombrecompleto")
    var nombreCompleto: String? = null

)
