/*
 * Reads and writes TDUEdicionTarjetaImagen as a JSON object with the keys "id", "nombre", "path"
 * and "colorFuenteHex", the last stored as colorFuente. fromJson clears one mask bit for each key
 * it reads. It uses the plain constructor when all four keys were present, and otherwise the
 * default-argument constructor, looked up by reflection once and kept in constructorRef. toJson
 * writes the same four keys in the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUEdicionTarjetaImagenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUEdicionTarjetaImagen>() {
  /**
   * Positions 0 to 3 here are the branch numbers in fromJson, and a name not in the list yields -1
   * and is skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "path",
      "colorFuenteHex")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUEdicionTarjetaImagen>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TDUEdicionTarjetaImagen").append(')')
  }

  override fun fromJson(reader: JsonReader): TDUEdicionTarjetaImagen {
    // 0 fills the primitive int slot when "id" is absent; bit 1 then stays set, so the class
    // default is used. A JSON null for "id" throws instead.
    var id: Int? = 0
    var nombre: String? = null
    var path: String? = null
    var colorFuente: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            nombre = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            path = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            colorFuente = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown key with a structured
          // value still leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits (1, 2, 4, 8) cleared give 0xfffffff0. A body holding only "id" leaves
    // 0xfffffffe, so nombre, path and colorFuente take the class defaults through the reflected
    // constructor.
    return if (mask0 == 0xfffffff0.toInt()) {
      TDUEdicionTarjetaImagen(
        id = id!!,
        nombre = nombre,
        path = path,
        colorFuente = colorFuente
      )
    } else {
      val localConstructor: Constructor<TDUEdicionTarjetaImagen> = this.constructorRef ?:
          TDUEdicionTarjetaImagen::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          nombre,
          path,
          colorFuente,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null object, so writing null requires wrapping this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TDUEdicionTarjetaImagen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("colorFuenteHex")
    nullableStringAdapter.toJson(writer, value_.colorFuente)
    writer.endObject()
  }
}
