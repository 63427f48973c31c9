/*
 * An error body with a numeric code and an optional message, read from keys code and error.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TDUError(
    @Json(name = "code")
    var statusCode: Int = 0,
    @Json(name = "error")
    var error: String? = null,
)
