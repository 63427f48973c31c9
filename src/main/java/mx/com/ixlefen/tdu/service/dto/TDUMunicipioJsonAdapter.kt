/*
 * Reads and writes TDUMunicipio as a JSON object with the keys estado, id and nombre, passing the
 * nested state to a TDUEstado adapter, the number to an Int adapter and the name to a nullable
 * string adapter. fromJson records the keys it saw in a bitmask. With all three present it calls
 * the constructor directly; otherwise it uses a reflective constructor, looked up once and cached,
 * so missing keys get the class defaults.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUMunicipioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUMunicipio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("estado", "id", "nombre")

  private val nullableTDUEstadoAdapter: JsonAdapter<TDUEstado?> =
      moshi.adapter(TDUEstado::class.java, emptySet(), "estado")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nombre")

  @Volatile
  private var constructorRef: Constructor<TDUMunicipio>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TDUMunicipio").append(')')
    }

  override fun fromJson(reader: JsonReader): TDUMunicipio? {
    var estado: TDUEstado? = null
    // Nullable only so the adapter result can be held before the null check; when the id bit stays
    // set, the constructor ignores this 0 and uses the declared default.
    var id: Int? = 0
    var nombre: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            estado = nullableTDUEstadoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // An explicit JSON null for id is rejected, since the property is a non-null Int.
            id = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            nombre = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits cleared means every key arrived. For example, {"id":5,"nombre":"x"} gives
    // a mask of 0xfffffff9 with bit 0 still set, so estado falls back to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      TDUMunicipio(
          estado = estado,
          id = id as Int,
          nombre = nombre
        )
    } else {
      val localConstructor: Constructor<TDUMunicipio> = this.constructorRef ?:
          TDUMunicipio::class.java.getDeclaredConstructor(TDUEstado::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          estado,
          id,
          nombre,
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUMunicipio?) {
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
