/*
 * Moshi maps the login reply's JSON keys onto these nullable fields, and any key absent from the
 * reply leaves its field null.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResponse {

    @Json(name = "access_token")
    var token: String? = null

    @Json(name = "token_type")
    var tokenType: String? = null

    @Json(name = "Id")
    var idSocio: String? = null

    @Json(name = "Email")
    var email: String? = null

}
