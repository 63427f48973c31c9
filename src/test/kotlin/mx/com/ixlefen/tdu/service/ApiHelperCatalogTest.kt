/*
 * Drives ApiHelper's store and branch look-ups through an ApiService proxy that records every call
 * and answers with an empty success. Each check compares either the request that went out or the
 * refusal text. Each assertion goes through last, which clears the record, runs one look-up and
 * returns either the Error's message or the single recorded call as a method name paired with its
 * arguments. Filters are expected as string maps holding only the filters that were set, so a key
 * missing from an expected map means that value must be left out.
 */
package mx.com.ixlefen.tdu.service

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** Which query each store and branch look-up sends, and which it refuses before sending. */
class ApiHelperCatalogTest {
    private val sent = mutableListOf<Pair<String, List<Any?>>>()
    private val helper = ApiHelper(Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
        sent += m.name to args.dropLast(1) // the last argument is the continuation
        Response.success(emptyList<Any>())
    } as ApiService)

    private fun last(block: suspend ApiHelper.() -> ApiResult<*>): Any? {
        sent.clear()
        val result = runBlocking { helper.block() }
        // single() fails the test unless exactly one request went out, so a look-up that sends
        // twice or not at all is caught too; an Error is judged by its message alone.
        return if (result is ApiResult.Error) result.error.errorMessage else sent.single()
    }

    @Test
    fun comerciosLeaveZeroFiltersOutAndRefuseAMissingStateOrAShortName() {
        assertEquals("Missing Parameter: idEstado > 0", last { getComercios(0, 3, 1) })
        // The giro 0 is dropped while state 9 and benefit type 2 go in, each number as its decimal
        // text.
        assertEquals("getComercios" to listOf("YOUR_APP_ID", mapOf("idestado" to "9", "idtipobeneficio" to "2")), last { getComercios(9, 0, 2) })
        assertEquals("getComercios" to listOf("YOUR_APP_ID", mapOf("idestado" to "14", "idgiro" to "3", "idciudad" to "1401", "idmunicipio" to "14120")),
            last { getComercios(14, 3, 0, 1401, 14120) })
        // Names need at least two characters: "a" is refused, while "ci" below is sent as nombre.
        assertEquals("Missing Parameter: texto.length > 1", last { getComercios("a") })
        assertEquals("getComercios" to listOf("YOUR_APP_ID", mapOf("nombre" to "ci")), last { getComercios("ci") })
        // Nearby: the coordinates always go, even 0.0; the map flag only as true, the radius only when set.
        assertEquals("getComercios" to listOf("YOUR_APP_ID", mapOf("latitud" to "0.0", "longitud" to "-99.1", "mapa" to "true", "distancia" to "4")),
            last { getComercios(0.0, -99.1, 0, true, 4) })
        // Double.toString turns 0.0001 into 1.0E-4, which is the text sent, and benefit type 1
        // joins the map.
        assertEquals("getComercios" to listOf("YOUR_APP_ID", mapOf("latitud" to "19.4", "longitud" to "1.0E-4", "idtipobeneficio" to "1")),
            last { getComercios(19.4, 0.0001, 1, false, 0) })
        // Grouped by state: coordinates only as a pair of non-zero values.
        assertEquals("getComerciosGroupByEstado" to listOf("YOUR_APP_ID", mapOf("nombre" to "taco", "agrupadopor" to "1")),
            last { getComercios("taco", latitud = 19.4, longitud = 0.0) })
        assertEquals("getComerciosGroupByEstado" to listOf("YOUR_APP_ID", mapOf("nombre" to "taco", "agrupadopor" to "1", "latitud" to "19.4", "longitud" to "-99.1")),
            last { getComercios("taco", latitud = 19.4, longitud = -99.1) })
    }

    @Test
    fun sucursalesNeedTheBenefitThenTheStateOrSendTheLocation() {
        // With both ids zero the benefit is the one reported, so it is checked before the state.
        assertEquals("Missing Parameter: idBeneficio > 0", last { getSucursales(0, 0) })
        assertEquals("Missing Parameter: idEstado > 0", last { getSucursales(101, 0) })
        assertEquals("getSucursales" to listOf(101, mapOf("idestado" to "9", "idmunicipio" to "9015")), last { getSucursales(101, 9, 0, 9015) })
        assertEquals("Missing Parameter: idBeneficio > 0", last { getSucursales(0, 19.4, -99.1) })
        // Unlike the state-grouped store search, the branch search by location sends 0.0
        // coordinates.
        assertEquals("getSucursales" to listOf(101, mapOf("latitud" to "0.0", "longitud" to "0.0")), last { getSucursales(101, 0.0, 0.0) })
        assertEquals("Missing Parameter: idSucursal > 0", last { getSucursal(0) })
        assertEquals("getSucursal" to listOf(3), last { getSucursal(3) })
    }
}
