/*
 * Holds one optional code string read from the JSON key Codigo.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TDUCodigo(
        @Json(name = "Codigo")
        var codigo: String? = null
)
