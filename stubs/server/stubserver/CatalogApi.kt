// Stand-in for the real backend (not the product's server): states, business types, stores, branches and search.
package stubserver

import java.text.Normalizer
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// ---- Seed records of the catalogue (seed.json; references by id). ----

class CatalogSeed(
    val giros: List<Giro>,
    val tiposbeneficio: List<Tipo>,
    val tiposredencion: List<TipoRedencion>,
    val comercios: List<SeedComercio>,
    val sucursales: List<SeedSucursal>,
    val beneficios: List<SeedBeneficio>,
)

class SeedComercio(val id: Int, val nombre: String, val idgiro: Int, val paginaweb: String?, val facebook: String?, val logopath: String?)

class Lugar(val id: Int, val nombre: String)

class SeedSucursal(
    val id: Int, val idcomercio: Int, val nombre: String, val centrocomercial: String?, val locales: String?, val idestado: Int,
    val ciudad: Lugar, val municipio: Lugar, val direccion: String?, val lada1: String?, val tel1: String?, val lada2: String?,
    val tel2: String?, val telefonos: String?, val latitud: Double, val longitud: Double,
)

/** A benefit; `ediciones` are the card editions that can use it. */
class SeedBeneficio(
    val id: Int, val idcomercio: Int, val idtipobeneficio: Int, val idtiporedencion: Int, val promocorta: String?,
    val promolarga: String?, val descripcion: String?, val terminos: String?, val fechafin: String?, val sinsucursal: Boolean,
    val linkbeneficio: String?, val hotdeal: HotDeal?, val ediciones: List<Int>,
)

// ---- Wire shapes (TDUGiro, TDUComercio, TDUBeneficio, TDUSucursal, TDUComercioBeneficio, TDUEstadoComercio, ...). ----

class Giro(val id: Int, val nombre: String, val orden: Int)

class Tipo(val id: Int, val nombre: String)

class TipoRedencion(val id: Int, val nombre: String, val linkredencion: String? = null)

class HotDeal(val idpublicacion: Int, val imagenes: List<HotDealImagen>, val categoria: HotDealCategoria?)

class HotDealImagen(val id: Int, val tipoImagen: Tipo, val path: String)

class HotDealCategoria(val idcategoria: Int, val nombre: String, val urlportada: String?)

class Comercio(val id: Int, val nombre: String, val giro: Giro, val paginaweb: String?, val facebook: String?, val logopath: String?)

class Beneficio(
    val id: Int, val tipobeneficio: Tipo, val tiporedencion: TipoRedencion, val promocorta: String?, val promolarga: String?,
    val descripcion: String?, val terminos: String?, val fechafin: String?, val sinsucursal: Boolean, val linkbeneficio: String?,
    val hotdeal: HotDeal?,
)

class Ciudad(val estado: Estado, val id: Int, val nombre: String)

class Sucursal(
    val id: Int, val nombre: String, val centrocomercial: String?, val locales: String?, val estado: Estado, val ciudad: Ciudad,
    val municipio: Ciudad, val direccion: String?, val lada1: String?, val tel1: String?, val lada2: String?, val tel2: String?,
    val telefonos: String?, val latitud: Double, val longitud: Double, val distancia: Double,
)

class ComercioBeneficio(val comercio: Comercio, val beneficio: Beneficio, val sucursal: Sucursal? = null)

class EstadoComercio(val estado: String, val comercios: List<ComercioBeneficio>)

/** The catalogue computed from the seed: which benefits apply where, and the wire shapes of its records. */
class Catalog(private val seed: CatalogSeed, private val estados: List<Estado>) {
    val beneficios = seed.beneficios
    private val sucursales = seed.sucursales
    /** The image paths the catalogue names: store logos, hot-deal pages and category covers. */
    val imagePaths = seed.comercios.mapNotNull { it.logopath } +
        beneficios.mapNotNull { it.hotdeal }.flatMap { h -> h.imagenes.map { it.path } + listOfNotNull(h.categoria?.urlportada) }

    init {
        val comercioIds = seed.comercios.map { it.id }.toSet()
        require(seed.comercios.all { c -> seed.giros.any { it.id == c.idgiro } }) { "comercio with an unknown giro" }
        require(sucursales.all { it.idcomercio in comercioIds && estados.any { e -> e.id == it.idestado } }) { "bad sucursal" }
        require(beneficios.all { b -> b.idcomercio in comercioIds && seed.tiposbeneficio.any { it.id == b.idtipobeneficio } &&
            seed.tiposredencion.any { it.id == b.idtiporedencion } }) { "bad beneficio" }
    }

    fun comercioOf(b: SeedBeneficio) = seed.comercios.first { it.id == b.idcomercio }

    /** The branches where a benefit applies: those of its store, none for a benefit without branches. */
    fun branchesOf(b: SeedBeneficio) = if (b.sinsucursal) emptyList() else sucursales.filter { it.idcomercio == b.idcomercio }

    /** A benefit without branches applies in every state; any other in the states of its branches. */
    fun appliesIn(b: SeedBeneficio, idestado: Int) = b.sinsucursal || branchesOf(b).any { it.idestado == idestado }

    fun sucursal(id: Int) = sucursales.firstOrNull { it.id == id }

    fun estado(id: Int) = estados.first { it.id == id }

    fun giro(id: Int) = seed.giros.first { it.id == id }

    fun giros() = seed.giros.sortedBy { it.orden }

    fun element(b: SeedBeneficio, s: SeedSucursal? = null, distancia: Double = 0.0): ComercioBeneficio {
        val c = comercioOf(b)
        val beneficio = Beneficio(b.id, seed.tiposbeneficio.first { it.id == b.idtipobeneficio },
            seed.tiposredencion.first { it.id == b.idtiporedencion }, b.promocorta, b.promolarga, b.descripcion, b.terminos,
            b.fechafin, b.sinsucursal, b.linkbeneficio, b.hotdeal)
        return ComercioBeneficio(Comercio(c.id, c.nombre, giro(c.idgiro), c.paginaweb, c.facebook, c.logopath), beneficio, s?.let { wire(it, distancia) })
    }

    fun wire(s: SeedSucursal, distancia: Double = 0.0): Sucursal {
        val e = estado(s.idestado)
        return Sucursal(s.id, s.nombre, s.centrocomercial, s.locales, e, Ciudad(e, s.ciudad.id, s.ciudad.nombre),
            Ciudad(e, s.municipio.id, s.municipio.nombre), s.direccion, s.lada1, s.tel1, s.lada2, s.tel2, s.telefonos,
            s.latitud, s.longitud, distancia)
    }

    companion object {
        /** Great-circle distance in km. */
        fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = Math.toRadians(1.0)
            val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(h))
        }

        /** Lower case without accents, for name matching. */
        fun plain(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()
    }
}

class CatalogApi(private val server: StubServer) {
    val catalog = Catalog(server.moshi.adapter(CatalogSeed::class.java).fromJson(server.resource("seed.json")!!.toString(Charsets.UTF_8))!!,
        server.state.estados)

    init {
        val router = server.router
        router.add("GET", "api/catalogos/estados") { server.state.estados }
        // Giros with a benefit of that type (0 = any) in that state (0 = any), by orden.
        router.add("GET", "api/catalogos/giros/{idapp}/idapp/{idestado}/estado/{idtipobeneficio}/idtipobeneficio") { c ->
            val estado = int(c.params["idestado"], "idestado")
            val tipo = int(c.params["idtipobeneficio"], "idtipobeneficio")
            val present = catalog.beneficios.filter { (tipo == 0 || it.idtipobeneficio == tipo) && (estado == 0 || catalog.appliesIn(it, estado)) }
                .map { catalog.comercioOf(it).idgiro }.toSet()
            catalog.giros().filter { it.id in present }
        }
        // One path, the query picks the shape.
        router.add("GET", "api/comercios/{idapp}/idapp") { c ->
            val q = c.query
            val tipo = q["idtipobeneficio"]?.let { int(it, "idtipobeneficio") } ?: 0
            val ofTipo = catalog.beneficios.filter { tipo == 0 || it.idtipobeneficio == tipo }
            when {
                q["agrupadopor"] == "1" -> grouped(byName(ofTipo, q["nombre"]), q)
                "latitud" in q || "longitud" in q -> nearby(ofTipo, q)
                "nombre" in q -> byName(ofTipo, q["nombre"]).map { catalog.element(it) }
                else -> byState(ofTipo, q)
            }
        }
        // The branches of a benefit in a state (and city / municipality), or all of them nearest first.
        router.add("GET", "api/sucursales/{idbeneficio}/beneficio") { c ->
            val id = int(c.params["idbeneficio"], "idbeneficio")
            val b = catalog.beneficios.firstOrNull { it.id == id } ?: throw ApiFail(400, "El beneficio no existe")
            val q = c.query
            val branches = catalog.branchesOf(b)
            if ("latitud" in q || "longitud" in q) {
                val lat = double(q["latitud"], "latitud")
                val lng = double(q["longitud"], "longitud")
                branches.map { it to Catalog.km(lat, lng, it.latitud, it.longitud) }.sortedBy { it.second }.map { (s, d) -> catalog.wire(s, d) }
            } else {
                val estado = int(q["idestado"], "idestado")
                val ciudad = q["idciudad"]?.let { int(it, "idciudad") }
                val municipio = q["idmunicipio"]?.let { int(it, "idmunicipio") }
                branches.filter { it.idestado == estado && (ciudad == null || it.ciudad.id == ciudad) && (municipio == null || it.municipio.id == municipio) }
                    .map { catalog.wire(it) }
            }
        }
        router.add("GET", "api/sucursales/{idsucursal}") { c ->
            catalog.sucursal(int(c.params["idsucursal"], "idsucursal"))?.let { catalog.wire(it) } ?: throw ApiFail(400, "La sucursal no existe")
        }
    }

    /** State list: benefits that apply in the state, of that giro, with a branch in that city / municipality if asked. */
    private fun byState(ofTipo: List<SeedBeneficio>, q: Map<String, String>): List<ComercioBeneficio> {
        val estado = int(q["idestado"] ?: throw ApiFail(400, "Falta el parámetro idestado"), "idestado")
        val giro = q["idgiro"]?.let { int(it, "idgiro") }
        val ciudad = q["idciudad"]?.let { int(it, "idciudad") }
        val municipio = q["idmunicipio"]?.let { int(it, "idmunicipio") }
        return ofTipo.filter { b ->
            (giro == null || catalog.comercioOf(b).idgiro == giro) && (b.sinsucursal ||
                catalog.branchesOf(b).any { it.idestado == estado && (ciudad == null || it.ciudad.id == ciudad) && (municipio == null || it.municipio.id == municipio) })
        }.map { catalog.element(it) }
    }

    private fun byName(ofTipo: List<SeedBeneficio>, nombre: String?): List<SeedBeneficio> {
        val text = Catalog.plain(nombre?.trim().orEmpty())
        if (text.length < 2) throw ApiFail(400, "Debes escribir al menos 2 letras")
        return ofTipo.filter { Catalog.plain(catalog.comercioOf(it).nombre).contains(text) }
    }

    /**
     * Nearby: branches within `distancia` km (10 when absent) of the point, nearest first. With `mapa=true` one element per
     * branch (a pin each); otherwise one per benefit, with its nearest branch. Benefits without branches have no place here.
     */
    private fun nearby(ofTipo: List<SeedBeneficio>, q: Map<String, String>): List<ComercioBeneficio> {
        val lat = double(q["latitud"], "latitud")
        val lng = double(q["longitud"], "longitud")
        val radius = q["distancia"]?.let { double(it, "distancia") } ?: 10.0
        val hits = ofTipo.flatMap { b -> catalog.branchesOf(b).map { Triple(b, it, Catalog.km(lat, lng, it.latitud, it.longitud)) } }
            .filter { it.third <= radius }.sortedBy { it.third }
        val shown = if (q["mapa"] == "true") hits else hits.distinctBy { it.first.id }
        return shown.map { (b, s, d) -> catalog.element(b, s, d) }
    }

    /**
     * The matches grouped by the states of their branches (a benefit without branches in every state), each with its
     * branch there. With coordinates the branch is the nearest, with its distance, and groups and items go nearest first;
     * otherwise groups go by state name.
     */
    private fun grouped(matches: List<SeedBeneficio>, q: Map<String, String>): List<EstadoComercio> {
        val point = if ("latitud" in q && "longitud" in q) double(q["latitud"], "latitud") to double(q["longitud"], "longitud") else null
        fun dist(s: SeedSucursal?) = if (s == null || point == null) 0.0 else Catalog.km(point.first, point.second, s.latitud, s.longitud)
        val groups = server.state.estados.mapNotNull { e ->
            val items = matches.filter { catalog.appliesIn(it, e.id) }.map { b ->
                val s = catalog.branchesOf(b).filter { it.idestado == e.id }.minByOrNull { dist(it) }
                Triple(b, s, dist(s))
            }.sortedBy { if (it.second == null) Double.MAX_VALUE else it.third }
            if (items.isEmpty()) null else e to items
        }
        val ordered = if (point == null) groups.sortedBy { Catalog.plain(it.first.nombre) }
            else groups.sortedBy { g -> g.second.filter { it.second != null }.minOfOrNull { it.third } ?: Double.MAX_VALUE }
        return ordered.map { (e, items) -> EstadoComercio(e.nombre, items.map { (b, s, d) -> catalog.element(b, s, d) }) }
    }

    private companion object {
        fun int(v: String?, name: String): Int = v?.toIntOrNull() ?: throw ApiFail(400, "Parámetro inválido: $name")

        fun double(v: String?, name: String): Double = v?.toDoubleOrNull() ?: throw ApiFail(400, "Parámetro inválido: $name")
    }
}
