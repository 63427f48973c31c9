package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Modelo para la solicitud de registro por primera ocasión.
 * @param idApp identificador de la app.
 * @param deviceToken token del dispositivo.
 * @param platformId identificador de la plataforma.
 * @param cardNumber número de tarjeta del pre registro previamente obtenido.
 * @param name nombre del cliente
 * @param primaryLastName primer apellido del cliente
 * @param secondLastName segundo apellido del cliente
 * @param birthday fecha de nacimiento del cliente
 * @param gender sexo del cliente
 * @param email correo electronico del cliente
 * @param password contraseña del cliente
 * @param passwordConfirmation confirmacion de contraseña del cliente
 */
@JsonClass(generateAdapter = true)
data class RegistroRequest (
    @Json(name = "idapp")
    val idApp: String?,
    @Json(name = "devicetoken")
    val deviceToken: String?,
    @Json(name = "idplataforma")
    val platformId: Int,
    @Json(name = "numtarjeta")
    val cardNumber: String?,
    @Json(name = "nombre")
    val name: String?,
    @Json(name = "paterno")
    val primaryLastName: String?,
    @Json(name = "materno")
    val secondLastName: String?,
    @Json(name = "fechanacimiento")
    val birthday: String?,
    @Json(name = "sexo")
    val gender: Int,
    @Json(name = "email")
    val email: String?,
    @Json(name = "pwd")
    val password: String?,
    @Json(name = "confirmapwd")
    val passwordConfirmation: String?
)
