/*
 * Holds the login payload with JSON keys idapp, devicetoken, idplataforma, username and pwd; no
 * property has a default, so each must be passed.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "idapp")
    val idApp: String?,
    @Json(name = "devicetoken")
    val deviceToken: String?,
    @Json(name = "idplataforma")
    val platformId: Int,
    @Json(name = "username")
    val username: String?,
    @Json(name = "pwd")
    val password: String?
)
