/*
 * Reads and writes TDUTipoRedencion as a JSON object, mapping the link property to the key
 * "linkredencion". fromJson clears bit 0, 1 or 2 of mask0 as "id", "nombre" or "linkredencion" is
 * read, and skips unknown keys. It builds the object directly when all three keys were present, or
 * otherwise through the cached reflective defaults constructor. toJson writes the three keys in
 * the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TDUTipoRedencionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUTipoRedencion>() {
  /**
   * Key positions double as mask bit numbers and constructor parameter positions, so
   * "linkredencion" must stay third here, in the bit constant and in getDeclaredConstructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "linkredencion")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUTipoRedencion>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(TDUTipoRedencion)"

  public override fun fromJson(reader: JsonReader): TDUTipoRedencion? {
    var id: Int? = 0
    var nombre: String? = null
    var link: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nombre = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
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
    // Example: {"id": 4} clears bit 0 only, leaving 0xfffffffe instead of 0xfffffff8, so nombre
    // and link take their null defaults through the reflective constructor. A JSON null for nombre
    // or link still clears its bit and stores null.
    if (mask0 == 0xfffffff8.toInt()) {
      return TDUTipoRedencion(
          id = id as Int,
          nombre = nombre,
          link = link
      )
    } else {
      val localConstructor: Constructor<TDUTipoRedencion> = this.constructorRef ?:
          TDUTipoRedencion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(id, nombre, link, mask0, null)
    }
  }

  /**
   * A null value_ throws rather than writing JSON null. nombre and link go through the nullable
   * adapter, so their nulls are written or dropped according to the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: TDUTipoRedencion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)

    writer.name("linkredencion")
    nullableStringAdapter.toJson(writer, value_.link)

    writer.endObject()
  }
}
