/*
 * Holds a digital card as it appears in JSON and converts it to the app's Card model. The
 * annotations map lowercase JSON keys to camelCase properties.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mx.com.ixlefen.tdu.models.Card

/**
 * Any key missing from the JSON takes the default shown here. In particular, a missing
 * selectedbyuser becomes true, while a missing activo becomes false.
 */
@JsonClass(generateAdapter=true)
data class TDUTarjetaDigital(@Json(name="id") var id: Int = 0,
                             @Json(name="alias") var alias: String? = null,
                             @Json(name="prefijo") var prefijo: String? = null,
                             @Json(name="vigenciadisplay") var vigenciaDisplay: String? = null,
                             @Json(name="fechavigencia") var fechaVigencia: String? = null,
                             @Json(name="ediciontarjeta") var edicionTarjeta: TDUEdicionTarjeta? = null,
                             @Json(name="activo") var activo: Boolean = false,
                             @Json(name="embozado") var embozado: String?=null,
                             @Json(name="numtarjeta") var numtarjeta: String?=null,
                             @Json(name="selectedbyuser") var selectedByUser: Boolean = true) {
    /**
     * Copies each property across by position of meaning. A null edicionTarjeta stays null, and
     * otherwise its own toModel result is used.
     */
    fun toModel(): Card {
        return Card(id=id
                ,alias=alias
                ,prefix=prefijo
                ,displayValidity=vigenciaDisplay
                ,validity=fechaVigencia
                ,cardEdition=edicionTarjeta?.toModel()
                ,active=activo
                ,namePrinted=embozado
                ,cardNumber=numtarjeta
                ,selectedByUser=selectedByUser)
    }
}
