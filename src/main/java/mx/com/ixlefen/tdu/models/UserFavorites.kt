/*
 * Moshi JSON model wrapping the user's favorites as a list of integers.
 */
package mx.com.ixlefen.tdu.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFavorites(
    val favorites: List<Int>
)
