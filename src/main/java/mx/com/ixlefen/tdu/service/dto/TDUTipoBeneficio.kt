/*
 * Holds an id and nombre mapped from the JSON keys "id" and "nombre"; toModel copies both, in that
 * order, into a BenefitType.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.BenefitType

@JsonClass(generateAdapter = true)
data class TDUTipoBeneficio(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "nombre") var nombre: String? = null
){
    fun toModel(): BenefitType {
        return BenefitType(this.id,this.nombre)
    }
}
