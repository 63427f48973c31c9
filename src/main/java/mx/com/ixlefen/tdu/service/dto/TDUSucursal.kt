/*
 * Holds one branch as it arrives in JSON, with Moshi generating its adapter from the @Json key
 * names, and converts it into the app's Branch model.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mx.com.ixlefen.tdu.models.Branch

/**
 * Every parameter has a default, so any key missing from the JSON is filled in: strings and nested
 * objects become null, the id becomes 0, and the coordinates and distancia become 0.0. The keys
 * tel1 and tel2 map to telefono1 and telefono2.
 */
@JsonClass(generateAdapter = true)
data class TDUSucursal(
        @Json(name = "id") var id: Int = 0,
        @Json(name = "nombre") var nombre: String? = null,
        @Json(name = "centrocomercial") var centrocomercial: String? = null,
        @Json(name = "locales") var locales: String? = null,
        @Json(name = "estado") var estado: TDUEstado? = null,
        @Json(name = "ciudad") var ciudad: TDUCiudad? = null,
        @Json(name = "municipio") var municipio: TDUMunicipio? = null,
        @Json(name = "direccion") var direccion: String? = null,
        @Json(name = "lada1") var lada1: String? = null,
        @Json(name = "tel1") var telefono1: String? = null,
        @Json(name = "lada2") var lada2: String? = null,
        @Json(name = "tel2") var telefono2: String? = null,
        @Json(name = "telefonos") var telefonos: String? = null,
        @Json(name = "latitud") var latitud: Double = 0.0,
        @Json(name = "longitud") var longitud: Double = 0.0,
        @Json(name = "distancia") var distancia: Double = 0.0) {

    /**
     * Copies each field one to one into Branch. The nested estado, ciudad and municipio go through
     * their own toModel, and a null one stays null instead of failing.
     */
    fun toModel(): Branch {
        return Branch(
                id = id,
                name = nombre,
                mall = centrocomercial,
                venues = locales,
                state = estado?.toModel(),
                city = ciudad?.toModel(),
                municipality = municipio?.toModel(),
                address = direccion,
                lada1 = lada1,
                phone1 = telefono1,
                lada2 = lada2,
                phone2 = telefono2,
                phones = telefonos,
                latitude = latitud,
                longitude = longitud,
                distance = distancia
        )
    }
}
