// Stand-in for the real backend (not the product's server): profile, cards list, card switch, password change and logout.
package stubserver

import java.time.LocalDateTime

/** TDUUserProfile (genero is a number here). */
class Perfil(
    val idsocio: String,
    val idapp: String,
    val nombre: String,
    val paterno: String,
    val materno: String?,
    val fechanacimiento: String,
    val genero: Int,
    val email: String,
    val plataforma: Int,
    val activo: Boolean,
    val fechanacimientodisplay: String,
    val username: String,
    val nombrecompleto: String,
)

class SettingsApi(server: StubServer) {
    private val state = server.state

    init {
        // Ends the session of the token presented.
        server.router.add("POST", "api/TDU/logout") { c ->
            state.endSession(server.requireSession(c))
            mensaje("Sesión cerrada")
        }
        server.router.add("GET", "api/TDU/perfil") { c ->
            val s = server.requireSession(c)
            val m = s.member
            Perfil(m.idsocio, "YOUR_APP_ID", m.nombre, m.paterno, m.materno, m.fechanacimiento, m.genero, m.email,
                s.plataforma, true, LocalDateTime.parse(m.fechanacimiento).format(State.DMY), m.email,
                listOfNotNull(m.nombre, m.paterno, m.materno).filter { it.isNotBlank() }.joinToString(" "))
        }
        server.router.add("GET", "api/TDU/tarjetasdigitales") { c -> cards(server.requireSession(c).member) }
        // The card of that id becomes the only selected one.
        server.router.add("PUT", "api/TDU/tarjetasdigitales") { c ->
            val m = server.requireSession(c).member
            val id = c.form["idtarjetadigital"]?.toIntOrNull()
            val card = m.tarjetas.firstOrNull { state.stock.getValue(it.numtarjeta).id == id }
                ?: throw ApiFail(400, "La tarjeta no pertenece a tu cuenta")
            m.tarjetas.forEach { it.selectedbyuser = it === card }
            cards(m)
        }
        // The fields carry the transformed passwords.
        server.router.add("POST", "api/TDU/cambiarpassword") { c ->
            val m = server.requireSession(c).member
            val f = c.form
            val new = f["nuevopwd"]
            if (f["anteriorpwd"] != state.pwdDigest[m.idsocio]) throw ApiFail(400, "La contraseña actual es incorrecta")
            if (new.isNullOrEmpty() || new != f["confirmanuevopwd"]) throw ApiFail(400, "Las contraseñas nuevas no coinciden")
            state.pwdDigest[m.idsocio] = new
            mensaje("Tu contraseña se ha cambiado")
        }
    }

    private fun cards(m: Member) = m.tarjetas.map(state::tarjeta)

    private fun mensaje(text: String) = Mensaje("TDU", text)
}
