/*
 * Reads and writes TDUComercio as a JSON object with the keys "id", "nombre", "giro", "paginaweb",
 * "facebook" and "logopath", mapping "paginaweb" to paginaWeb and "logopath" to logoURL. fromJson
 * records in a bit mask which of the first five keys appeared. It uses the plain constructor only
 * when all five did, and otherwise the reflected default-argument constructor, which is cached
 * after the first lookup. One string adapter serves all four string fields.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUComercioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUComercio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "giro",
      "paginaweb", "facebook", "logopath")

  /**
   * This adapter is non-null, so a JSON null for "id" makes fromJson throw through
   * Util.unexpectedNull rather than store null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre")

  private val nullableTDUGiroAdapter: JsonAdapter<TDUGiro?> =
      moshi.adapter(TDUGiro::class.java, emptySet(), "giro")

  @Volatile
  private var constructorRef: Constructor<TDUComercio>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TDUComercio").append(')')
  }

  override fun fromJson(reader: JsonReader): TDUComercio {
    // Starts at 0 rather than null so that an absent id still fits the reflected constructor's
    // primitive int parameter; its mask bit stays set, so the class default applies instead.
    var id: Int? = 0
    var nombre: String? = null
    var giro: TDUGiro? = null
    var paginaWeb: String? = null
    var facebook: String? = null
    var logoURL: String? = null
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
            giro = nullableTDUGiroAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            paginaWeb = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            facebook = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        // This key clears no mask bit, so it never affects which constructor runs; when it is
        // absent, logoURL is passed as null on either path.
        5 -> logoURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the five bits 1, 2, 4, 8 and 0x10 from -1 gives 0xffffffe0. A body missing only
    // "facebook" leaves 0xfffffff0 and takes the reflective path.
    return if (mask0 == 0xffffffe0.toInt()) {
      TDUComercio(
        id = id!!,
        nombre = nombre,
        giro = giro,
        paginaWeb = paginaWeb,
        facebook = facebook,
        logoURL = logoURL
      )
    } else {
      // Kept in constructorRef, which is volatile, so a constructor stored by one thread is seen
      // by others.
      val localConstructor: Constructor<TDUComercio> = this.constructorRef ?:
          TDUComercio::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, TDUGiro::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          nombre,
          giro,
          paginaWeb,
          facebook,
          logoURL,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null object, so callers that need null output must wrap the adapter with
   * nullSafe(). Keys are written in read order under their JSON names, not the property names.
   */
  override fun toJson(writer: JsonWriter, value_: TDUComercio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("giro")
    nullableTDUGiroAdapter.toJson(writer, value_.giro)
    writer.name("paginaweb")
    nullableStringAdapter.toJson(writer, value_.paginaWeb)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value_.facebook)
    writer.name("logopath")
    nullableStringAdapter.toJson(writer, value_.logoURL)
    writer.endObject()
  }
}
