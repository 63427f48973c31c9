// Stand-in for the real backend (not the product's server): my card's benefits, cards, favourites, codes and redemptions (#5, #10, #12-#14, #18, #19).
package stubserver

import com.squareup.moshi.Json
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CardsApi(private val server: StubServer) {
    private val state = server.state
    private val catalog = server.moshi.adapter(Catalog::class.java).fromJson(server.resource("seed.json")!!.toString(Charsets.UTF_8))!!
    private val beneficios = catalog.beneficios.associateBy { it.id }
    private val random = SecureRandom()
    /** Favourite benefit ids per idsocio, in the order they were added. */
    private val favourites = HashMap<String, LinkedHashSet<Int>>()
    /** Every code issued (#18) and every redemption recorded (#19). */
    private val codes = mutableListOf<Issued>()
    private val redemptions = mutableListOf<Issued>()

    init {
        val router = server.router
        // #10: the benefits the selected card's edition can use, each with its nearest branch, nearest first.
        router.add("GET", "api/comercios/mitarjeta/{idapp}/idapp") { c ->
            val s = server.requireSession(c)
            val q = fields(c.exchange.requestURI.rawQuery)
            val lat = q["latitud"]?.toDoubleOrNull()
            val lng = q["longitud"]?.toDoubleOrNull()
            if (lat == null || lng == null) throw ApiFail(400, "Ubicación no válida")
            val edition = state.selectedCard(s.member)?.let { state.stock.getValue(it.numtarjeta).idedicion }
            beneficios.values.filter { edition != null && edition in it.ediciones }
                .map { b -> comercioBeneficio(b, catalog.sucursales.filter { it.idcomercio == b.idcomercio && !b.sinsucursal }
                    .minByOrNull { distanceKm(lat, lng, it.latitud, it.longitud) }, lat, lng) }
                .sortedBy { it.sucursal?.distancia ?: Double.MAX_VALUE }
        }
        // #5: adds a stock card to the caller's cards; answers the caller's card list.
        router.add("POST", "api/TDU/tarjetasdigitales") { c ->
            val m = server.requireSession(c).member
            val req = server.read(c, CardRequest::class.java)
            val number = req.numtarjeta?.filter { it.isDigit() }.orEmpty()
            val card = state.stock[number] ?: throw ApiFail(400, "La tarjeta no existe")
            if (m.tarjetas.any { it.numtarjeta == number }) throw ApiFail(400, "La tarjeta ya está en tu cuenta")
            if (state.members.any { o -> o.tarjetas.any { it.numtarjeta == number } }) throw ApiFail(400, "La tarjeta ya está registrada")
            // The app always sends selectedbyuser false; the new card is selected when the selected one is expired.
            val usable = state.selectedCard(m)?.let { state.tarjeta(it).activo } ?: false
            val select = req.selectedbyuser || (!usable && !LocalDate.parse(card.fechavigencia, State.DMY).isBefore(LocalDate.now()))
            if (select) m.tarjetas.forEach { it.selectedbyuser = false }
            m.tarjetas += OwnedCard(number, req.alias, select)
            m.tarjetas.map(state::tarjeta)
        }
        // #12-#14: favourites per member; guests are told to sign in.
        router.add("GET", "api/favoritos") { c ->
            favouritesOf(c).map { comercioBeneficio(beneficios.getValue(it), null, 0.0, 0.0) }
        }
        router.add("POST", "api/favoritos") { c ->
            favouritesOf(c) += benefit(fields(c.body)).id
            Mensaje("Favoritos", "Beneficio agregado a tus favoritos")
        }
        router.add("DELETE", "api/favoritos") { c ->
            favouritesOf(c) -= benefit(fields(c.body)).id
            Mensaje("Favoritos", "Beneficio eliminado de tus favoritos")
        }
        // #18: a fresh code per request for a benefit the caller's card can use.
        router.add("POST", "api/codigo") { c ->
            val (s, b, f) = usable(c)
            val code = "TDU" + b.id + "-" + (1..8).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
            codes += Issued(s.member.idsocio, b.id, f["latitud"], f["longitud"], code)
            Codigo(code)
        }
        // #19: the answer depends on the benefit's redemption type; each redemption is recorded.
        router.add("POST", "api/redencion") { c ->
            val (s, b, f) = usable(c)
            redemptions += Issued(s.member.idsocio, b.id, f["latitud"], f["longitud"], null)
            val comercio = catalog.comercios.first { it.id == b.idcomercio }
            val tipo = TipoRedencion(b.idtiporedencion, catalog.tiposredencion.firstOrNull { it.id == b.idtiporedencion }?.nombre,
                if (b.idtiporedencion == 5) b.linkbeneficio else null)
            when (b.idtiporedencion) {
                2 -> Redencion(true, tipo, state.socio(s), comercioBeneficio(b, null, 0.0, 0.0), null)
                3 -> Redencion(true, tipo, null, null, Mensaje("Cupón enviado",
                    "Enviamos tu cupón de ${comercio.nombre} a ${s.member.email}. Imprímelo y preséntalo en el establecimiento."))
                5 -> Redencion(true, tipo, null, null, null)
                else -> Redencion(true, tipo, null, null, Mensaje("Tarjeta física",
                    "Presenta tu tarjeta TDU física en ${comercio.nombre} para obtener: ${b.promolarga}"))
            }
        }
    }

    private fun favouritesOf(c: Call): LinkedHashSet<Int> {
        if (server.session(c) == null) throw ApiFail(400, "Inicia sesión para guardar favoritos")
        return favourites.getOrPut(server.requireSession(c).member.idsocio) { LinkedHashSet() }
    }

    private fun benefit(form: Map<String, String>): Beneficio =
        form["idbeneficio"]?.toIntOrNull()?.let(beneficios::get) ?: throw ApiFail(400, "El beneficio no existe")

    /** The session, benefit and form of a code or redemption request, when the caller's selected card can use it. */
    private fun usable(c: Call): Triple<Session, Beneficio, Map<String, String>> {
        val s = server.requireSession(c)
        val form = fields(c.body)
        val b = benefit(form)
        val card = state.selectedCard(s.member)?.let(state::tarjeta) ?: throw ApiFail(400, "No tienes una tarjeta seleccionada")
        if (!card.activo) throw ApiFail(400, "Tu tarjeta está vencida. Agrega una tarjeta vigente para usar tus beneficios.")
        if (card.ediciontarjeta?.id !in b.ediciones) throw ApiFail(400, "Este beneficio no aplica para tu tarjeta")
        return Triple(s, b, form)
    }

    private fun comercioBeneficio(b: Beneficio, suc: Sucursal?, lat: Double, lng: Double): ComercioBeneficio {
        val co = catalog.comercios.first { it.id == b.idcomercio }
        val estado = suc?.let { s -> state.estados.first { it.id == s.idestado } }
        return ComercioBeneficio(
            ComercioOut(co.id, co.nombre, catalog.giros.firstOrNull { it.id == co.idgiro }, co.paginaweb, co.facebook, co.logopath),
            BeneficioOut(b.id, catalog.tiposbeneficio.firstOrNull { it.id == b.idtipobeneficio },
                TipoRedencion(b.idtiporedencion, catalog.tiposredencion.firstOrNull { it.id == b.idtiporedencion }?.nombre, null),
                b.promocorta, b.promolarga, b.descripcion, b.terminos, b.fechafin, b.sinsucursal, b.linkbeneficio, b.hotdeal),
            suc?.let { s ->
                SucursalOut(s.id, s.nombre, s.centrocomercial, s.locales, estado, Lugar(estado, s.ciudad.id, s.ciudad.nombre),
                    Lugar(estado, s.municipio.id, s.municipio.nombre), s.direccion, s.lada1, s.tel1, s.lada2, s.tel2, s.telefonos,
                    s.latitud, s.longitud, distanceKm(lat, lng, s.latitud, s.longitud))
            })
    }

    // ---- Catalogue part of seed.json, as this file reads it. ----
    class Catalog(
        val giros: List<Giro>,
        val tiposbeneficio: List<Tipo>,
        val tiposredencion: List<Tipo>,
        val comercios: List<Comercio>,
        val sucursales: List<Sucursal>,
        val beneficios: List<Beneficio>,
    )

    class Giro(val id: Int, val nombre: String, val orden: Int)

    class Tipo(val id: Int, val nombre: String)

    class Comercio(val id: Int, val nombre: String, val idgiro: Int, val paginaweb: String?, val facebook: String?, val logopath: String?)

    class Lugar(val estado: Estado?, val id: Int, val nombre: String)

    class Sucursal(
        val id: Int, val idcomercio: Int, val nombre: String, val centrocomercial: String?, val locales: String?, val idestado: Int,
        val ciudad: Lugar, val municipio: Lugar, val direccion: String?, val lada1: String?, val tel1: String?, val lada2: String?,
        val tel2: String?, val telefonos: String?, val latitud: Double, val longitud: Double,
    )

    /** A benefit; `hotdeal` is passed on as the seed writes it; `ediciones` are the card editions that can use it. */
    class Beneficio(
        val id: Int, val idcomercio: Int, val idtipobeneficio: Int, val idtiporedencion: Int, val promocorta: String?,
        val promolarga: String?, val descripcion: String?, val terminos: String?, val fechafin: String?, val sinsucursal: Boolean,
        val linkbeneficio: String?, val hotdeal: Any?, val ediciones: List<Int>,
    )

    // ---- Wire shapes (TarjetaDigitalRequest, TDUComercioBeneficio and its parts, TDUMensaje, TDUCodigo, TDURedencion). ----
    class CardRequest(val numtarjeta: String? = null, val alias: String? = null, val selectedbyuser: Boolean = false)

    class ComercioOut(val id: Int, val nombre: String, val giro: Giro?, val paginaweb: String?, val facebook: String?, val logopath: String?)

    class TipoRedencion(val id: Int, val nombre: String?, val linkredencion: String?)

    class BeneficioOut(
        val id: Int, val tipobeneficio: Tipo?, val tiporedencion: TipoRedencion, val promocorta: String?, val promolarga: String?,
        val descripcion: String?, val terminos: String?, val fechafin: String?, val sinsucursal: Boolean, val linkbeneficio: String?,
        val hotdeal: Any?,
    )

    class SucursalOut(
        val id: Int, val nombre: String, val centrocomercial: String?, val locales: String?, val estado: Estado?, val ciudad: Lugar,
        val municipio: Lugar, val direccion: String?, val lada1: String?, val tel1: String?, val lada2: String?, val tel2: String?,
        val telefonos: String?, val latitud: Double, val longitud: Double, val distancia: Double,
    )

    class ComercioBeneficio(val comercio: ComercioOut, val beneficio: BeneficioOut, val sucursal: SucursalOut?)

    class Mensaje(val titulo: String, val mensaje: String)

    class Codigo(@Json(name = "Codigo") val codigo: String)

    class Redencion(val ok: Boolean, val tipoRedencion: TipoRedencion, val socio: Socio?, val comerciobeneficio: ComercioBeneficio?,
        val mensaje: Mensaje?)

    /** A code issued or a redemption recorded: who, which benefit, where (as sent) and when. */
    class Issued(val idsocio: String, val idbeneficio: Int, val latitud: String?, val longitud: String?, val codigo: String?) {
        val at: LocalDateTime = LocalDateTime.now()
    }

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Haversine distance in km. */
        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val h = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(h))
        }

        /** The fields of a query string or form body (application/x-www-form-urlencoded). */
        fun fields(encoded: String?): Map<String, String> =
            encoded.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2).map { p -> URLDecoder.decode(p, Charsets.UTF_8) }
                k to v
            }
    }
}
