/*
 * Holds one benefit as read from JSON, with the wire names given by the @Json annotations, and
 * turns it into the Benefit model. Moshi's adapter builds it through the constructor, so each
 * default here is what an absent key produces.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Benefit

@JsonClass(generateAdapter = true)
data class TDUBeneficio(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "tipobeneficio")
    var tipoBeneficio: TDUTipoBeneficio? = null,
    @Json(name = "tiporedencion")
    var tipoRedencion: TDUTipoRedencion? = null,
    @Json(name = "promocorta")
    var promoCorta: String? = null,
    @Json(name = "promolarga")
    var promoLarga: String? = null,
    @Json(name = "descripcion")
    var descripcion: String? = null,
    @Json(name = "terminos")
    var terminos: String? = null,
    @Json(name = "fechafin")
    var fechaFin: String? = null,
    @Json(name = "sinsucursal")
    var sinSucursal: Boolean = false,
    @Json(name = "linkbeneficio")
    var linkBeneficio: String? = null,
    @Json(name = "hotdeal")
    var hotDeal: TDUHotDeal? = null
) {
    /**
     * Passes the fields to Benefit in constructor order and converts the nested type and
     * redemption objects through their own toModel, leaving them null when absent.
     */
    fun toModel(): Benefit {
        return Benefit(
            id,
            tipoBeneficio?.toModel(),
            tipoRedencion?.toModel(),
            promoCorta,
            promoLarga,
            descripcion,
            terminos,
            fechaFin,
            sinSucursal,
            linkBeneficio,
            // A hot deal with id 0 counts as no hot deal
            if (hotDeal == null || hotDeal?.id == 0) null else hotDeal?.toModel()
        )
    }
}
