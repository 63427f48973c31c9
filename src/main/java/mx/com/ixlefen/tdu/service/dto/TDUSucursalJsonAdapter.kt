/*
 * Converts a TDUSucursal to and from a JSON object with sixteen fixed keys, using Moshi adapters
 * for each member type. fromJson reads keys in any order and records which ones it saw in a
 * bitmask. When every key was read, it calls the constructor directly. Otherwise it calls a cached
 * reflective constructor that fills the missing parameters with their Kotlin defaults. toJson
 * always writes all sixteen keys in one fixed order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TDUSucursalJsonAdapter(
 moshi: Moshi
) : JsonAdapter<TDUSucursal>() {
 /**
  * The position of each name here is the index that selectName returns, so it must match the when
  * branches and the bit cleared for each field. For example, "tel1" is index 9, which clears bit
  * 0x200 and fills telefono1.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("id",
 "nombre", "centrocomercial", "locales", "estado", "ciudad", "municipio",
 "direccion", "lada1", "tel1", "lada2", "tel2", "telefonos", "latitud", "longitud",
 "distancia")
 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
 "id")
 /**
  * A single String adapter serves all nine string fields. Each of those fields accepts a JSON
  * null.
  */
 private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
 emptySet(), "nombre")
 private val estadoAdapter: JsonAdapter<TDUEstado> = moshi.adapter(TDUEstado::class.java,
 emptySet(), "estado")
 private val ciudadAdapter: JsonAdapter<TDUCiudad> = moshi.adapter(TDUCiudad::class.java,
 emptySet(), "ciudad")
 private val municipioAdapter: JsonAdapter<TDUMunicipio> =
 moshi.adapter(TDUMunicipio::class.java, emptySet(), "municipio")
 private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
 emptySet(), "latitud")

 /**
  * This is filled lazily on the first partial object. If two threads race, both may perform the
  * lookup, and the last write wins.
  */
 @Volatile
 private var constructorRef: Constructor<TDUSucursal>? = null

 /**
  * Returns a fixed label for debugging. The capacity of 33 matches the length of the appended
  * text.
  */
 override fun toString(): String = buildString(33) {
 append("GeneratedJsonAdapter(").append("TDUSucursal)") }

 override fun fromJson(reader: JsonReader): TDUSucursal {
 var id: Int? = 0
 var nombre: String? = null
 var centrocomercial: String? = null
 var locales: String? = null
 var estado: TDUEstado? = null
 var ciudad: TDUCiudad? = null
 var municipio: TDUMunicipio? = null
 var direccion: String? = null
 var lada1: String? = null
 var tel1: String? = null
 var lada2: String? = null
 var tel2: String? = null
 var telefonos: String? = null
 var latitud: Double? = 0.0
 var longitud: Double? = 0.0
 var distancia: Double? = 0.0
 // All bits start set, and each key that is read clears its own bit. Bits that stay set mark the
 // parameters that should take their declared defaults.
 var mask0 = -1
 reader.beginObject()
 while (reader.hasNext()) {
 when (reader.selectName(options)) {
 0 -> {
 // A JSON null for id, latitud, longitud or distancia throws immediately, because those properties
 // are non-null.
 id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
 reader)
 mask0 = mask0 and 0x1.inv()
 }
 1 -> {
 nombre = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x2.inv()
 }
 2 -> {
 centrocomercial = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x4.inv()
 }
 3 -> {
 locales = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x8.inv()
 }
 4 -> {
 estado = estadoAdapter.fromJson(reader)
 mask0 = mask0 and 0x10.inv()
 }
 5 -> {
 ciudad = ciudadAdapter.fromJson(reader)
 mask0 = mask0 and 0x20.inv()
 }
 6 -> {
 municipio = municipioAdapter.fromJson(reader)
 mask0 = mask0 and 0x40.inv()
 }
 7 -> {
 direccion = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x80.inv()
 }
 8 -> {
 lada1 = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x100.inv()
 }
 9 -> {
 tel1 = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x200.inv()
 }
 10 -> {
 lada2 = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x400.inv()
 }
 11 -> {
 tel2 = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x800.inv()
 }
 12 -> {
 telefonos = stringAdapter.fromJson(reader)
 mask0 = mask0 and 0x1000.inv()
 }
 13 -> {
 latitud = doubleAdapter.fromJson(reader) ?: throw
 Util.unexpectedNull("latitud", "latitud", reader)
 mask0 = mask0 and 0x2000.inv()
 }
 14 -> {
 longitud = doubleAdapter.fromJson(reader) ?: throw
 Util.unexpectedNull("longitud", "longitud", reader)
 mask0 = mask0 and 0x4000.inv()
 }
 15 -> {
 distancia = doubleAdapter.fromJson(reader) ?: throw
 Util.unexpectedNull("distancia", "distancia", reader)
 mask0 = mask0 and 0x8000.inv()
 }
 -1 -> {
 // Names not listed in options are consumed together with their values, so unknown keys never
 // cause a failure.
 reader.skipName()
 reader.skipValue()
 }
 }
 }
 reader.endObject()
 // All 16 fields present: call the primary constructor directly
 return if (mask0 == 0xffff0000.toInt()) {
 // All sixteen low bits are cleared, so every value came from the JSON and no default is needed.
 TDUSucursal(
 id = id!!,
 nombre = nombre,
 centrocomercial = centrocomercial,
 locales = locales,
 estado = estado,
 ciudad = ciudad,
 municipio = municipio,
 direccion = direccion,
 lada1 = lada1,
 telefono1 = tel1,
 lada2 = lada2,
 telefono2 = tel2,
 telefonos = telefonos,
 latitud = latitud!!,
 longitud = longitud!!,
 distancia = distancia!!
 )
 } else {
 // For example, if only "id" and "nombre" were read, mask0 becomes 0xFFFFFFFC and this branch
 // runs. The zero starting values are passed through, but the constructor ignores any parameter
 // whose bit is still set.
 var localConstructor = constructorRef
 if (localConstructor == null) {
 // This signature is the sixteen parameter types followed by an int bitmask and the
 // default-constructor marker. Kotlin emits such a constructor for classes with default arguments.
 localConstructor =
 TDUSucursal::class.java.getDeclaredConstructor(Int::class.java,
 String::class.java, String::class.java, String::class.java,
 TDUEstado::class.java, TDUCiudad::class.java, TDUMunicipio::class.java,
 String::class.java, String::class.java, String::class.java, String::class.java,
 String::class.java, String::class.java, Double::class.java, Double::class.java,
 Double::class.java, Int::class.javaPrimitiveType,
 Util.DEFAULT_CONSTRUCTOR_MARKER)
 this.constructorRef = localConstructor
 localConstructor
 }
 // The trailing null fills the marker parameter, and mask0 tells the constructor which arguments
 // to replace with defaults.
 localConstructor.newInstance(
 id,
 nombre,
 centrocomercial,
 locales,
 estado,
 ciudad,
 municipio,
 direccion,
 lada1,
 tel1,
 lada2,
 tel2,
 telefonos,
 latitud,
 longitud,
 distancia,
 mask0,

 null
 )
 }
 }

 /**
  * A null value throws instead of writing null, so callers must wrap this adapter to write
  * nullable values.
  */
 override fun toJson(writer: JsonWriter, value_: TDUSucursal?) {
 if (value_ == null) {
 throw NullPointerException("value_ was null! Wrap in " +
 ".nullSafe() to write nullable values.")
 }
 writer.beginObject()
 writer.name("id")
 intAdapter.toJson(writer, value_.id)
 writer.name("nombre")
 stringAdapter.toJson(writer, value_.nombre)
 writer.name("centrocomercial")
 stringAdapter.toJson(writer, value_.centrocomercial)
 writer.name("locales")
 stringAdapter.toJson(writer, value_.locales)
 writer.name("estado")
 estadoAdapter.toJson(writer, value_.estado)
 writer.name("ciudad")
 ciudadAdapter.toJson(writer, value_.ciudad)
 writer.name("municipio")
 municipioAdapter.toJson(writer, value_.municipio)
 writer.name("direccion")
 stringAdapter.toJson(writer, value_.direccion)
 writer.name("lada1")
 stringAdapter.toJson(writer, value_.lada1)
 writer.name("tel1")
 // The property telefono1 is written under the key "tel1", mirroring how fromJson reads it. The
 // same mapping applies to telefono2 and "tel2".
 stringAdapter.toJson(writer, value_.telefono1)
 writer.name("lada2")
 stringAdapter.toJson(writer, value_.lada2)
 writer.name("tel2")
 stringAdapter.toJson(writer, value_.telefono2)
 writer.name("telefonos")
 stringAdapter.toJson(writer, value_.telefonos)
 writer.name("latitud")
 doubleAdapter.toJson(writer, value_.latitud)
 writer.name("longitud")
 doubleAdapter.toJson(writer, value_.longitud)
 writer.name("distancia")
 doubleAdapter.toJson(writer, value_.distancia)
 writer.endObject()
 }
}
