// Stand-in for the real backend (not the product's server): an in-memory HTTP server for the app, with the paths and field names that its ApiService and DTOs use.
package stubserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request as a handler sees it: path parameters by name, headers, the raw body and the fields of its query and form body. */
class Call(val exchange: HttpExchange, val params: Map<String, String>) {
    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }
    val query: Map<String, String> by lazy { fields(exchange.requestURI.rawQuery) }
    val form: Map<String, String> by lazy { fields(body) }
    fun headers(name: String): List<String> = exchange.requestHeaders[name].orEmpty()

    private companion object {
        /** The fields of a query string or form body (application/x-www-form-urlencoded). */
        fun fields(encoded: String?): Map<String, String> =
            encoded.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2).map { p -> URLDecoder.decode(p, Charsets.UTF_8) }
                k to v
            }
    }
}

/** What a handler answers: a JSON value, or raw bytes of a given type. */
class Raw(val type: String, val bytes: ByteArray)

/** Routes by method and path pattern; `{name}` matches one path segment (maybe empty). */
class Router {
    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any)
    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Call) -> Any) {
        routes += Route(method, pattern.split('/'), handler)
    }

    fun find(method: String, segments: List<String>): Pair<(Call) -> Any, Map<String, String>>? {
        for (r in routes) {
            if (r.method != method || r.pattern.size != segments.size) continue
            val params = HashMap<String, String>()
            val ok = r.pattern.indices.all { i ->
                val p = r.pattern[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = segments[i]; true } else p.equals(segments[i], ignoreCase = true)
            }
            if (ok) return r.handler to params
        }
        return null
    }
}

class StubServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"
    internal val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    internal val state = State(moshi.adapter(Seed::class.java).fromJson(resource("seed.json")!!.toString(Charsets.UTF_8))!!)
    internal val router = Router()
    internal val welcome: WelcomeApi
    internal val catalog: CatalogApi

    init {
        val files = (state.ui.ediciones.map { it.valores } + state.ui.valores).flatMap { v -> v.filterKeys { it.startsWith("IMG") }.values }
        files.forEach { require(it.matches(FILE_NAME) && resource("img/$it") != null) { "seed names a missing file: $it" } }
        router.add("POST", "api/TDU/login") { c ->
            val (token, s) = state.login(read(c, LoginRequest::class.java))
            LoginResponse(token, "bearer", s.member.idsocio, s.member.email)
        }
        router.add("GET", "api/mitarjeta") { c -> state.socio(requireSession(c)) }
        // Never 401; an unknown token is served as a guest. The date segment may be empty.
        val customUI = { c: Call -> state.customUI(session(c)?.member, c.params["date"].orEmpty(), baseUrl) }
        router.add("GET", "api/customapp/{idapp}/idapp/{idplataforma}/{date}", customUI)
        router.add("GET", "api/customapp/{idapp}/idapp/{idplataforma}", customUI)
        // The files named by idtipovalor-4 entries.
        router.add("GET", "files/{name}") { c ->
            val name = c.params.getValue("name")
            val bytes = if (name.matches(FILE_NAME)) resource("img/$name") else null
            Raw("image/png", bytes ?: throw ApiFail(404, "Archivo no encontrado"))
        }
        // The other endpoints, by the part of the app that calls them.
        welcome = WelcomeApi(this)
        catalog = CatalogApi(this)
        CardsApi(this)
        SettingsApi(this)
        // Content images: each path the seed names (card art, hot-deal covers and pages, store logos), from img/ by that path.
        for (path in state.ediciones.values.flatMap { e -> e.imagenes.mapNotNull { it.path } } + catalog.catalog.imagePaths) {
            val bytes = resource("img$path") ?: error("seed names a missing image: $path")
            router.add("GET", path.removePrefix("/")) { Raw(if (path.endsWith(".png")) "image/png" else "image/jpeg", bytes) }
        }
        http.createContext("/") { ex -> handle(ex) }
        http.executor = null // one request at a time, so State needs no locking
    }

    fun start(): StubServer = apply { http.start() }

    fun stop() = http.stop(0)

    internal fun resource(name: String): ByteArray? =
        StubServer::class.java.getResourceAsStream("/stubserver/$name")?.use { it.readBytes() }

    internal fun <T> read(c: Call, type: Class<T>): T =
        try { moshi.adapter(type).fromJson(c.body) } catch (e: Exception) { null }
            ?: throw ApiFail(400, "Solicitud inválida")

    /** The session of the first `Authorization: Bearer <token>` value that names a live token. */
    internal fun session(c: Call): Session? =
        c.headers("Authorization").flatMap { it.split(',') }.map { it.trim() }
            .filter { it.startsWith("Bearer ", ignoreCase = true) }
            .firstNotNullOfOrNull { state.session(it.substring(7).trim()) }

    /** As [session], but 400 (the app shows only a 400's message) without one, or when X-Api-User-Id (optional) names another member. */
    internal fun requireSession(c: Call): Session {
        val s = session(c) ?: throw ApiFail(400, "Sesión no válida, inicia sesión de nuevo")
        val userId = c.headers("X-Api-User-Id").firstOrNull()
        if (userId != null && userId != s.member.idsocio) throw ApiFail(400, "Sesión no válida, inicia sesión de nuevo")
        return s
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val result: Any = try {
            // Each segment is percent-decoded on its own, so %2F stays inside its segment.
            val segments = ex.requestURI.rawPath.removePrefix("/").split('/')
                .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            val (handler, params) = router.find(ex.requestMethod, segments) ?: throw ApiFail(404, "Recurso no encontrado")
            handler(Call(ex, params))
        } catch (e: ApiFail) {
            status = e.status
            ErrorBody(e.status, e.message ?: "")
        } catch (e: Exception) {
            status = 500
            ErrorBody(500, e.toString())
        }
        val raw = result as? Raw
            ?: Raw("application/json; charset=UTF-8", moshi.adapter(Any::class.java).toJson(result).toByteArray(Charsets.UTF_8))
        println("${ex.requestMethod} ${ex.requestURI} -> $status")
        ex.responseHeaders.add("Content-Type", raw.type)
        ex.sendResponseHeaders(status, raw.bytes.size.toLong())
        ex.responseBody.use { it.write(raw.bytes) }
    }

    private companion object {
        val FILE_NAME = Regex("[A-Za-z0-9_-][A-Za-z0-9_.-]*")
    }
}

/** Starts the server on the port given as the first argument (default 8080) and prints its base URL. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println(server.baseUrl)
}
