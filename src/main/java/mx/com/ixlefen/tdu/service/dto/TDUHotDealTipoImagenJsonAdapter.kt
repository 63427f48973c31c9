/*
 * Converts between JSON objects with the keys id and nombre and TDUHotDealTipoImagen. fromJson
 * records the keys it sees in a two-bit mask. When both keys appear, the primary constructor is
 * called directly; otherwise a default-argument constructor, found reflectively, fills in the
 * missing values.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUHotDealTipoImagenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUHotDealTipoImagen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUHotDealTipoImagen>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TDUHotDealTipoImagen").append(')') }

  override fun fromJson(reader: JsonReader): TDUHotDealTipoImagen {
    var id: Int? = 0
    var nombre: String? = null
    // -4 means bits 0 and 1 are both clear. For {"nombre":"x"} the mask ends at -1 & ~2 = -3, so
    // bit 0 stays set and the constructor takes id from its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options give -1 and are skipped together with their value, so extra fields in
      // the input do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws, while an absent id falls back to the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return TDUHotDealTipoImagen(
          id = id!!,
          nombre = nombre
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TDUHotDealTipoImagen>? = constructorRef
      if (localConstructor == null) {
        localConstructor = TDUHotDealTipoImagen::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(id,
          nombre, mask0, null)
    }
  }

  /**
   * Writes both keys every time, in the same order as options, and throws on a null value.
   */
  override fun toJson(writer: JsonWriter, value_: TDUHotDealTipoImagen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.endObject()
  }
}
