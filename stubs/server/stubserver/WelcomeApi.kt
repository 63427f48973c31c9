// Stand-in for the real backend (not the product's server): registration, card verification and the push token.
package stubserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** PreRegistroResponse: a stock card's pre-registration, seed.json tarjetas[].preregistro. */
class PreRegistro(
    val idtipoembozado: Int,
    val nombre: String?,
    val paterno: String?,
    val materno: String?,
    val fechanacimiento: String, // yyyy-MM-dd'T'HH:mm:ss; 1900-01-01T00:00:00 = unknown
    val sexo: Int,
    val vigencia: String?,
)

/** The part of seed.json read here. */
class PreRegistroSeed(val tarjetas: List<PreRegistroCard>)

class PreRegistroCard(val numtarjeta: String, val preregistro: PreRegistro?)

class RegistroRequest(
    val numtarjeta: String? = null,
    val nombre: String? = null,
    val paterno: String? = null,
    val materno: String? = null,
    val fechanacimiento: String? = null, // dd/MM/yyyy
    val sexo: Int? = null,
    val email: String? = null,
    val pwd: String? = null,
    val confirmapwd: String? = null,
)

/** A push token of a member's device. */
class PushToken(val idsocio: String, val devicetoken: String?, val idplataforma: Int, val token: String)

class WelcomeApi(server: StubServer) {
    private val state = server.state
    private val preregistros = server.moshi.adapter(PreRegistroSeed::class.java)
        .fromJson(server.resource("seed.json")!!.toString(Charsets.UTF_8))!!
        .tarjetas.filter { it.preregistro != null }.associate { it.numtarjeta to it.preregistro!! }
    /** The push tokens registered, one per member and device. */
    val pushTokens = mutableListOf<PushToken>()

    init {
        // Only a stock card no member holds yet.
        server.router.add("GET", "api/TDU/NumTarjeta/{tarjeta}") { c -> freeCard(c.params.getValue("tarjeta")) }
        // The password arrives in plain text; only its transform (as CryptoHandler's) is kept, so the login that follows matches.
        server.router.add("POST", "api/TDU/registro") { c ->
            val r = server.read(c, RegistroRequest::class.java)
            val numtarjeta = r.numtarjeta.orEmpty()
            freeCard(numtarjeta)
            val email = r.email?.trim().orEmpty()
            val born = try { LocalDate.parse(r.fechanacimiento, State.DMY) } catch (e: Exception) { null }
            when {
                r.nombre.isNullOrBlank() || r.paterno.isNullOrBlank() || born == null || r.sexo !in 1..2 ->
                    throw ApiFail(400, "Completa tus datos personales")
                email.isEmpty() -> throw ApiFail(400, "Ingresa tu correo")
                state.members.any { it.email.equals(email, ignoreCase = true) } -> throw ApiFail(400, "El correo ya está registrado")
                r.pwd.isNullOrEmpty() || r.pwd != r.confirmapwd -> throw ApiFail(400, "Las contraseñas no coinciden")
            }
            // No plain password is kept for a registered member: "" stands in Member.password, pwdDigest holds its transform.
            val id = ((state.members.maxOfOrNull { it.idsocio.toInt() } ?: 1000) + 1).toString()
            val m = Member(id, email, "", r.nombre!!, r.paterno!!, r.materno, born!!.atStartOfDay().format(YMDHMS), r.sexo!!,
                mutableListOf(OwnedCard(numtarjeta, "Tarjeta TDU", true)))
            state.members += m
            state.pwdDigest[id] = sha256hex(r.pwd!!)
            Mensaje("Registro", "¡Bienvenido, ${m.nombre}! Tu cuenta ha sido creada")
        }
        // One token per member and device; a token moves to the last member and device that sent it.
        server.router.add("POST", "api/TDU/notificacion") { c ->
            val s = server.requireSession(c)
            val token = c.form["token"]?.takeIf { it.isNotEmpty() } ?: throw ApiFail(400, "Token no válido")
            pushTokens.removeAll { it.token == token || (it.idsocio == s.member.idsocio && it.devicetoken == s.devicetoken) }
            pushTokens += PushToken(s.member.idsocio, s.devicetoken, c.form["idplataforma"]?.toIntOrNull() ?: s.plataforma, token)
            Mensaje(null, "Notificaciones activadas")
        }
    }

    private fun freeCard(numtarjeta: String): PreRegistro {
        val pre = preregistros[numtarjeta] ?: throw ApiFail(400, "El número de tarjeta no es válido")
        if (state.members.any { m -> m.tarjetas.any { it.numtarjeta == numtarjeta } }) throw ApiFail(400, "La tarjeta ya está registrada")
        return pre
    }

    private companion object {
        val YMDHMS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
