/*
 * Moshi JSON model for a latitud and longitud pair of doubles.
 */
package mx.com.ixlefen.tdu.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGeo(
    val latitud: Double,
    val longitud: Double
)
