// Stand-in for the real backend (not the product's server): seed records and wire shapes (the field names that the app's DTOs read).
package stubserver

import com.squareup.moshi.Json

// ---- Seed records (seed.json). Keys the server does not use yet are skipped when reading. ----

class Seed(
    val estados: List<Estado>,
    val ediciones: List<Edicion>,
    val tarjetas: List<StockCard>,
    val socios: List<Member>,
    val customui: SeedCustomUI,
)

/** TDUEstado. */
class Estado(val id: Int, val nombre: String)

/** TDUEdicionTarjeta, sent as is inside a card. */
class Edicion(val id: Int, val conlogo: Boolean, val imagenes: List<EdicionImagen>)

class EdicionImagen(val id: Int, val nombre: String?, val path: String?, val colorFuenteHex: String?)

/** A card of the card stock; fechavigencia is dd/MM/yyyy. */
class StockCard(
    val id: Int,
    val numtarjeta: String,
    val prefijo: String?,
    val idedicion: Int,
    val fechavigencia: String,
    val vigenciadisplay: String?,
    val embozado: String?,
)

/** A member (socio). password is the plain seed value; State keeps only its digest. */
class Member(
    val idsocio: String,
    val email: String,
    val password: String,
    val nombre: String,
    val paterno: String,
    val materno: String?,
    val fechanacimiento: String, // yyyy-MM-dd'T'HH:mm:ss
    val genero: Int,
    val tarjetas: MutableList<OwnedCard>,
)

/** A card in a member's account. */
class OwnedCard(val numtarjeta: String, var alias: String?, var selectedbyuser: Boolean)

class SeedCustomUI(
    val idcustomapp: Int,
    val fechaactualizacion: String,
    val valores: Map<String, String>,
    val ediciones: List<EditionUI> = emptyList(),
)

/** Custom-UI config of a card edition: replaces the base values it lists. */
class EditionUI(val idedicion: Int, val idcustomapp: Int, val fechaactualizacion: String, val valores: Map<String, String>)

// ---- Wire shapes (names as the app's adapters read them; null fields are left out). ----

class LoginRequest(
    val idapp: String? = null,
    val devicetoken: String? = null,
    val idplataforma: Int? = null,
    val username: String? = null,
    val pwd: String? = null,
)

class LoginResponse(
    @Json(name = "access_token") val token: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "Id") val id: String,
    @Json(name = "Email") val email: String,
)

class TarjetaDigital(
    val id: Int,
    val alias: String?,
    val prefijo: String?,
    val vigenciadisplay: String?,
    val fechavigencia: String,
    val ediciontarjeta: Edicion?,
    val activo: Boolean,
    val embozado: String?,
    val numtarjeta: String,
    val selectedbyuser: Boolean,
)

class Socio(
    val idsocio: String,
    val numerotarjeta: String?,
    val nombre: String,
    val paterno: String,
    val materno: String?,
    val fechanacimiento: String,
    val genero: String,
    val email: String,
    val plataforma: Int,
    val activo: Boolean,
    val tarjetadigital: TarjetaDigital?,
    val fechanacimientodisplay: String,
)

class CustomUI(val id: Int, val clave: String, val idtipovalor: Int, val valor: String, val nombrearchivo: String?)

class CustomUIResult(val idcustomapp: Int, val fechaactualizacion: String, val list: List<CustomUI>?)

/** TDUMensaje. */
class Mensaje(val titulo: String?, val mensaje: String?)

/** TDUError: the body of every error answer. */
class ErrorBody(val code: Int, val error: String)
