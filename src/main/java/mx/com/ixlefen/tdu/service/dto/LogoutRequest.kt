/*
 * Holds the app id, device token and platform id sent under the keys idapp, devicetoken and
 * idplataforma, with the platform defaulting to 2.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "idapp") var idApp: String? = null,
    @Json(name = "devicetoken") var deviceToken: String? = null,
    @Json(name = "idplataforma") var idPlataforma: Int = 2
)
