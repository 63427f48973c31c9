/*
 * Reads and writes TDUMensaje as a JSON object with the keys titulo and mensaje, both nullable
 * strings handled by one shared string adapter. fromJson records which keys it saw in a bitmask.
 * That mask chooses how the object is built: the plain constructor when both keys arrived,
 * otherwise a reflective constructor, cached after first use, that lets the class defaults fill
 * the missing fields. toJson always writes both keys.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUMensajeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUMensaje>() {
  private val options: JsonReader.Options = JsonReader.Options.of("titulo", "mensaje")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "titulo")

  @Volatile
  private var constructorRef: Constructor<TDUMensaje>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TDUMensaje").append(')')
    }

  override fun fromJson(reader: JsonReader): TDUMensaje? {
    var titulo: String? = null
    var mensaje: String? = null
    // Starts with every bit set, and each key read clears its own bit (titulo bit 0, mensaje bit
    // 1). A duplicate key just clears the same bit again, and the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            titulo = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            mensaje = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"titulo":"a"} leaves the mask at 0xfffffffe, not 0xfffffffc, so the else
    // branch runs and mensaje takes its declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      TDUMensaje(
          titulo = titulo,
          mensaje = mensaje
        )
    } else {
      val localConstructor: Constructor<TDUMensaje> = this.constructorRef ?:
          TDUMensaje::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          titulo,
          mensaje,
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUMensaje?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titulo")
    nullableStringAdapter.toJson(writer, value_.titulo)
    writer.name("mensaje")
    nullableStringAdapter.toJson(writer, value_.mensaje)
    writer.endObject()
  }
}
