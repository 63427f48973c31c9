/*
 * Holds a title and a message text read from JSON, both optional, and toModel copies them
 * unchanged into a Message.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Message

@JsonClass(generateAdapter = true)
data class TDUMensaje(
    @Json(name = "titulo") var titulo: String? = null,
    @Json(name = "mensaje") var mensaje: String? = null
){
    // Functions
    fun toModel() = Message(
        this.titulo,
        this.mensaje
    )
}
