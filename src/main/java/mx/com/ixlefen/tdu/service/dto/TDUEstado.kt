package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.State

@JsonClass(generateAdapter = true)
data class TDUEstado (
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "nombre")
    var nombre: String? = null
) {
    /**
     * Convers from a [TDUEstado] (JSON) model to a [State] model
     *
     * @return State
     */
    fun toModel() : State {
        // A null nombre becomes an empty string, so the State never receives null.
        return State(id = id, nombre = nombre ?: "")
    }
}
