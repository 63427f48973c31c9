/*
 * Reads and writes TDUTipoBeneficio as a JSON object with the keys "id" and "nombre". fromJson
 * records which keys appeared by clearing bit 0 or 1 of mask0 and skips unknown keys. If both keys
 * appeared it calls the constructor directly; otherwise it calls the Kotlin defaults constructor
 * by reflection, cached in constructorRef, so missing properties take their defaults. toJson
 * writes both keys in the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TDUTipoBeneficioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUTipoBeneficio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUTipoBeneficio>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(TDUTipoBeneficio)"

  public override fun fromJson(reader: JsonReader): TDUTipoBeneficio? {
    var id: Int? = 0
    var nombre: String? = null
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: "nombre" alone clears only bit 1, giving 0xfffffffd, so the reflective path runs
    // and id takes the data class default of 0. An explicit null id has already thrown before this
    // point.
    if (mask0 == 0xfffffffc.toInt()) {
      return TDUTipoBeneficio(
          id = id as Int,
          nombre = nombre
      )
    } else {
      // Parameter types must match the data class constructor followed by the Int mask and the
      // marker; the lazy lookup keeps reflection off the path where every key is present.
      val localConstructor: Constructor<TDUTipoBeneficio> = this.constructorRef ?:
          TDUTipoBeneficio::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(id, nombre, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TDUTipoBeneficio?) {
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
