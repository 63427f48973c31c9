/*
 * A plain title and message pair; unlike the other models, it is not parcelable.
 */
package mx.com.ixlefen.tdu.models

data class Message(
    val title: String?,
    val message: String?
)
