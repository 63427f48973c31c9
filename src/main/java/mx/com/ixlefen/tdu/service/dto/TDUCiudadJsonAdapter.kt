/*
 * Reads and writes TDUCiudad as a JSON object with the keys estado, id and nombre, each value
 * handled by an adapter taken from Moshi at construction. Reading tracks in a bit mask which keys
 * appeared, then uses the plain constructor when all three did and a reflective defaults
 * constructor otherwise.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TDUCiudadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TDUCiudad>() {

  /**
   * The key order fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estado", "id", "nombre")

  private val nullableTDUEstadoAdapter: JsonAdapter<TDUEstado?> = moshi.adapter(TDUEstado::class.java, emptySet(),
      "estado")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUCiudad>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TDUCiudad").append(')')
  }

  override fun fromJson(reader: JsonReader): TDUCiudad {
    var estado: TDUEstado? = null
    var id: Int = 0
    var nombre: String? = null
    // Starts with all bits set; bits 0, 1 and 2 are cleared when estado, id and nombre are read,
    // so a bit that is still set marks a property left at its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          estado = nullableTDUEstadoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for id is rejected because the property is a non-null Int.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only id is present, mask0 ends at 0xfffffffd, so this test fails and the
    // defaults constructor fills in estado and nombre.
    if (mask0 == 0xfffffff8.toInt()) {
      return TDUCiudad(
          estado = estado,
          id = id,
          nombre = nombre
      )
    } else {
      // The constructor is looked up once, then reused from the volatile field.
      val localConstructor: Constructor<TDUCiudad> = this.constructorRef ?:
          TDUCiudad::class.java.getDeclaredConstructor(TDUEstado::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          estado,
          id,
          nombre,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUCiudad?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estado")
    nullableTDUEstadoAdapter.toJson(writer, value_.estado)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.endObject()
  }
}
