/*
 * Carries the fields of a digital card request for Moshi to serialize. Properties start at their
 * defaults and are set after construction.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TarjetaDigitalRequest {

    @Json(name = "alias")
    var alias: String? = null

    @Json(name = "devicetoken")
    var deviceToken: String? = null

    @Json(name = "idapp")
    var idApp: String? = null

    @Json(name = "numtarjeta")
    var numTarjeta: String? = null

    @Json(name = "selectedbyuser")
    var selectedByUser: Boolean = false

    /**
     * The Kotlin name username is written under the JSON key "email".
     */
    @Json(name = "email")
    var username: String? = null

    @Json(name = "idplataforma")
    var idPlataforma: Int = 2

}
