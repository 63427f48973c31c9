// Stand-in for the real backend (not the product's server): my card's benefits, cards, favourites, codes and redemptions.
package stubserver

import com.squareup.moshi.Json
import java.security.SecureRandom
import java.time.LocalDate

class CardsApi(private val server: StubServer) {
    private val state = server.state
    private val catalog = server.catalog.catalog
    private val beneficios = catalog.beneficios.associateBy { it.id }
    private val random = SecureRandom()
    /** Favourite benefit ids per idsocio, in the order they were added. */
    private val favourites = HashMap<String, LinkedHashSet<Int>>()

    init {
        val router = server.router
        // The benefits the selected card's edition can use, each with its nearest branch, nearest first.
        router.add("GET", "api/comercios/mitarjeta/{idapp}/idapp") { c ->
            val s = server.requireSession(c)
            val lat = c.query["latitud"]?.toDoubleOrNull()
            val lng = c.query["longitud"]?.toDoubleOrNull()
            if (lat == null || lng == null) throw ApiFail(400, "Ubicación no válida")
            val edition = state.selectedCard(s.member)?.let { state.stock.getValue(it.numtarjeta).idedicion }
            beneficios.values.filter { edition != null && edition in it.ediciones }
                .map { b -> catalog.branchesOf(b).map { it to Catalog.km(lat, lng, it.latitud, it.longitud) }.minByOrNull { it.second }
                    .let { catalog.element(b, it?.first, it?.second ?: 0.0) } }
                .sortedBy { it.sucursal?.distancia ?: Double.MAX_VALUE }
        }
        // Adds a stock card to the caller's cards; answers the caller's card list.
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
        // Favourites per member; guests are told to sign in.
        router.add("GET", "api/favoritos") { c ->
            favouritesOf(c).map { catalog.element(beneficios.getValue(it)) }
        }
        router.add("POST", "api/favoritos") { c ->
            favouritesOf(c) += benefit(c.form).id
            Mensaje("Favoritos", "Beneficio agregado a tus favoritos")
        }
        router.add("DELETE", "api/favoritos") { c ->
            favouritesOf(c) -= benefit(c.form).id
            Mensaje("Favoritos", "Beneficio eliminado de tus favoritos")
        }
        // A fresh code per request for a benefit the caller's card can use.
        router.add("POST", "api/codigo") { c ->
            val (_, b) = usable(c)
            val code = "TDU" + b.id + "-" + (1..8).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
            Codigo(code)
        }
        // The answer depends on the benefit's redemption type.
        router.add("POST", "api/redencion") { c ->
            val (s, b) = usable(c)
            val cb = catalog.element(b)
            val tipo = TipoRedencion(b.idtiporedencion, cb.beneficio.tiporedencion.nombre, if (b.idtiporedencion == 5) b.linkbeneficio else null)
            when (b.idtiporedencion) {
                2 -> Redencion(true, tipo, state.socio(s), cb, null)
                3 -> Redencion(true, tipo, null, null, Mensaje("Cupón enviado",
                    "Enviamos tu cupón de ${cb.comercio.nombre} a ${s.member.email}. Imprímelo y preséntalo en el establecimiento."))
                5 -> Redencion(true, tipo, null, null, null)
                else -> Redencion(true, tipo, null, null, Mensaje("Tarjeta física",
                    "Presenta tu tarjeta TDU física en ${cb.comercio.nombre} para obtener: ${b.promolarga}"))
            }
        }
    }

    private fun favouritesOf(c: Call): LinkedHashSet<Int> {
        if (server.session(c) == null) throw ApiFail(400, "Inicia sesión para guardar favoritos")
        return favourites.getOrPut(server.requireSession(c).member.idsocio) { LinkedHashSet() }
    }

    private fun benefit(form: Map<String, String>): SeedBeneficio =
        form["idbeneficio"]?.toIntOrNull()?.let(beneficios::get) ?: throw ApiFail(400, "El beneficio no existe")

    /** The session and benefit of a code or redemption request, when the caller's selected card can use it. */
    private fun usable(c: Call): Pair<Session, SeedBeneficio> {
        val s = server.requireSession(c)
        val b = benefit(c.form)
        val card = state.selectedCard(s.member)?.let(state::tarjeta) ?: throw ApiFail(400, "No tienes una tarjeta seleccionada")
        if (!card.activo) throw ApiFail(400, "Tu tarjeta está vencida. Agrega una tarjeta vigente para usar tus beneficios.")
        if (card.ediciontarjeta?.id !in b.ediciones) throw ApiFail(400, "Este beneficio no aplica para tu tarjeta")
        return s to b
    }

    // ---- Wire shapes (TarjetaDigitalRequest, TDUCodigo, TDURedencion). ----
    class CardRequest(val numtarjeta: String? = null, val alias: String? = null, val selectedbyuser: Boolean = false)

    class Codigo(@Json(name = "Codigo") val codigo: String)

    class Redencion(val ok: Boolean, val tipoRedencion: TipoRedencion, val socio: Socio?, val comerciobeneficio: ComercioBeneficio?,
        val mensaje: Mensaje?)

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
