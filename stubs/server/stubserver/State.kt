// Stand-in for the real backend (not the product's server): the state it keeps and what it computes from it.
package stubserver

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The password transform shared with the app's CryptoHandler.encrypt: lowercase hex SHA-256 of the UTF-8 text. */
fun sha256hex(plain: String): String =
    MessageDigest.getInstance("SHA-256").digest(plain.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

/** A failure answered as `{"code":status,"error":message}`. */
class ApiFail(val status: Int, message: String) : Exception(message)

/** One issued access token. */
class Session(val member: Member, val expiresAt: Long, val devicetoken: String?, val plataforma: Int)

class State(seed: Seed) {
    val estados = seed.estados
    val ediciones = seed.ediciones.associateBy { it.id }
    val stock = seed.tarjetas.associateBy { it.numtarjeta }
    val members = seed.socios.toMutableList()
    val ui = seed.customui
    internal val pwdDigest = members.associate { it.idsocio to sha256hex(it.password) }.toMutableMap()
    private val sessions = HashMap<String, Session>()
    private val random = SecureRandom()

    init {
        for (e in ediciones.values) require(e.imagenes.size >= 3) { "edition ${e.id} needs 3 images" }
        for (c in stock.values) {
            require(c.idedicion in ediciones) { "card ${c.numtarjeta}: no edition ${c.idedicion}" }
            LocalDate.parse(c.fechavigencia, DMY)
        }
        val owned = members.flatMap { m -> m.tarjetas.map { it.numtarjeta } }
        require(owned.all { it in stock } && owned.toSet().size == owned.size) { "owned cards must be distinct stock cards" }
        require(members.all { m -> m.tarjetas.count { it.selectedbyuser } == 1 }) { "each member selects one card" }
    }

    /** Checks username (e-mail, any case) and pwd (the transformed password) and issues a new token. */
    fun login(req: LoginRequest): Pair<String, Session> {
        val username = req.username?.trim()
        if (username.isNullOrEmpty() || req.pwd.isNullOrEmpty()) throw ApiFail(400, "Ingresa tu correo y contraseña")
        val m = members.firstOrNull { it.email.equals(username, ignoreCase = true) }
        if (m == null || pwdDigest[m.idsocio] != req.pwd) throw ApiFail(400, "Usuario o contraseña incorrectos")
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        val session = Session(m, System.currentTimeMillis() + TOKEN_TTL_MS, req.devicetoken, req.idplataforma ?: 2)
        sessions[token] = session
        return token to session
    }

    /** The live session of a token, or null for an unknown or expired one. */
    fun session(token: String): Session? {
        val s = sessions[token] ?: return null
        if (s.expiresAt < System.currentTimeMillis()) { sessions.remove(token); return null }
        return s
    }

    /** Ends a session: its token is no longer live. */
    fun endSession(s: Session) { sessions.values.remove(s) }

    fun selectedCard(m: Member): OwnedCard? = m.tarjetas.firstOrNull { it.selectedbyuser }

    fun tarjeta(o: OwnedCard): TarjetaDigital {
        val c = stock.getValue(o.numtarjeta)
        val valid = !LocalDate.parse(c.fechavigencia, DMY).isBefore(LocalDate.now())
        return TarjetaDigital(c.id, o.alias, c.prefijo, c.vigenciadisplay, c.fechavigencia, ediciones[c.idedicion],
            valid, c.embozado, c.numtarjeta, o.selectedbyuser)
    }

    /** TDUSocio of a session's member, with the selected card as tarjetadigital. */
    fun socio(s: Session): Socio {
        val m = s.member
        val card = selectedCard(m)
        val born = LocalDateTime.parse(m.fechanacimiento)
        return Socio(m.idsocio, card?.numtarjeta, m.nombre, m.paterno, m.materno, m.fechanacimiento, m.genero.toString(),
            m.email, s.plataforma, true, card?.let(::tarjeta), born.format(DMY))
    }

    /**
     * The custom UI for a caller (null = guest): the edition config of the caller's selected card if
     * there is one, else the base one. `list` is null when `date` is already the config's date.
     * File values (IMG*) become URLs under [baseUrl]; one text entry per estado name gives its id.
     */
    fun customUI(member: Member?, date: String, baseUrl: String): CustomUIResult {
        val edition = member?.let(::selectedCard)?.let { stock.getValue(it.numtarjeta).idedicion }
        val cfg = ui.ediciones.firstOrNull { it.idedicion == edition }
        val id = cfg?.idcustomapp ?: ui.idcustomapp
        val fecha = cfg?.fechaactualizacion ?: ui.fechaactualizacion
        if (date == fecha) return CustomUIResult(id, fecha, null)
        val values = LinkedHashMap(ui.valores)
        estados.forEach { values[it.nombre] = it.id.toString() }
        cfg?.valores?.let(values::putAll)
        val list = values.entries.mapIndexed { i, (clave, valor) ->
            when {
                clave.startsWith("IMG") -> CustomUI(i + 1, clave, 4, baseUrl + "files/" + valor, valor)
                clave.matches(COLOR_KEY) -> CustomUI(i + 1, clave, 2, valor, null)
                clave.matches(FLAG_KEY) -> CustomUI(i + 1, clave, 3, valor, null)
                else -> CustomUI(i + 1, clave, 1, valor, null)
            }
        }
        return CustomUIResult(id, fecha, list)
    }

    companion object {
        const val TOKEN_TTL_MS = 48L * 3600 * 1000
        val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        private val COLOR_KEY = Regex("C\\d+")
        private val FLAG_KEY = Regex("B\\d+")
    }
}
