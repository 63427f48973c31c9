/*
 * Converts TDUTarjetaDigital to and from a JSON object with Moshi, using one shared sub-adapter
 * per value type taken from the Moshi instance. fromJson matches each key against the options
 * table by index, stores the value in a local and clears that index's bit in a mask. After the
 * object ends, the mask decides between calling the constructor directly and calling the Kotlin
 * defaults constructor by reflection, so absent properties get their declared defaults. That
 * reflected constructor is looked up once and cached in constructorRef, and toJson writes every
 * property under the same ten keys in table order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TDUTarjetaDigitalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUTarjetaDigital>() {
  /**
   * The index of each key here is the when branch in fromJson, the mask bit it clears and the
   * constructor parameter position. Reordering, adding or removing a key must therefore be
   * mirrored in the branches, the bit constants, the all-present value 0xfffffc00 and the
   * getDeclaredConstructor parameter list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "alias", "prefijo",
      "vigenciadisplay", "fechavigencia", "ediciontarjeta", "activo", "embozado", "numtarjeta",
      "selectedbyuser")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * The last argument is only the property name Moshi uses in error messages. One adapter serves
   * every property of its type, so this one also reads and writes prefijo, embozado, numtarjeta
   * and the rest.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alias")

  private val nullableTDUEdicionTarjetaAdapter: JsonAdapter<TDUEdicionTarjeta?> =
      moshi.adapter(TDUEdicionTarjeta::class.java, emptySet(),
      "edicionTarjeta")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "activo")

  @Volatile
  private var constructorRef: Constructor<TDUTarjetaDigital>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(TDUTarjetaDigital)"

  public override fun fromJson(reader: JsonReader): TDUTarjetaDigital? {
    // Primitive locals start at 0 or false only so there is a value to pass to the defaults
    // constructor; when their key is absent, the set mask bit makes that value ignored.
    var id_: Int? = 0
    var alias: String? = null
    var prefijo: String? = null
    var vigenciaDisplay: String? = null
    var fechaVigencia: String? = null
    var edicionTarjeta: TDUEdicionTarjeta? = null
    var embozado: String? = null
    var numtarjeta: String? = null
    var activo_: Boolean? = false
    var selectedByUser: Boolean? = false
    reader.beginObject()
    // All 32 bits start set and each key read clears its own bit, so a set bit among the low ten
    // means that key never appeared; bits 10 to 31 stay set throughout.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id_ = intAdapter.fromJson(reader)
          // An explicit JSON null for id, activo or selectedbyuser fails through
          // Util.unexpectedNull, naming both the property and the JSON key, instead of falling
          // back to a default.
          if (id_ == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here still clears the bit, so the property becomes null rather than its
          // default. A repeated key overwrites the earlier value and clears the same bit again.
          alias = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          prefijo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vigenciaDisplay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fechaVigencia = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          edicionTarjeta = nullableTDUEdicionTarjetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          activo_ = booleanAdapter.fromJson(reader)
          if (activo_ == null) {
            throw Util.unexpectedNull("activo", "activo", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          embozado = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          numtarjeta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          selectedByUser = booleanAdapter.fromJson(reader)
          if (selectedByUser == null) {
            throw Util.unexpectedNull("selectedByUser", "selectedbyuser", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all ten keys present, bits 0 to 9 are cleared and mask0 equals 0xfffffc00, so
    // the plain constructor runs; the casts hold because the non-null checks ran when those keys
    // were read.
    if (mask0 == 0xfffffc00.toInt()) {
      return TDUTarjetaDigital(
          id = id_ as Int,
          alias = alias,
          prefijo = prefijo,
          vigenciaDisplay = vigenciaDisplay,
          fechaVigencia = fechaVigencia,
          edicionTarjeta = edicionTarjeta,
          activo = activo_ as Boolean,
          embozado = embozado,
          numtarjeta = numtarjeta,
          selectedByUser = selectedByUser as Boolean
      )
    } else {
      // Example: JSON with only "id" and "alias" leaves mask0 at 0xfffffffc, so bits 2 to 9 stay
      // set and the constructor below gets defaults for prefijo through selectedByUser. The
      // trailing Int and marker parameters give the Kotlin defaults constructor its signature.
      val localConstructor: Constructor<TDUTarjetaDigital> = this.constructorRef ?:
          TDUTarjetaDigital::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          TDUEdicionTarjeta::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor parameter order exactly, with mask0 in the Int slot and
      // the final null filling the marker slot.
      return localConstructor.newInstance(id_, alias, prefijo, vigenciaDisplay,
          fechaVigencia, edicionTarjeta, activo_, embozado, numtarjeta,
          selectedByUser, mask0, null)
    }
  }

  /**
   * Every key is written even when its value is null; whether a null is emitted or dropped then
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: TDUTarjetaDigital?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("alias")
    nullableStringAdapter.toJson(writer, value_.alias)

    writer.name("prefijo")
    nullableStringAdapter.toJson(writer, value_.prefijo)

    writer.name("vigenciadisplay")
    nullableStringAdapter.toJson(writer, value_.vigenciaDisplay)

    writer.name("fechavigencia")
    nullableStringAdapter.toJson(writer, value_.fechaVigencia)

    writer.name("ediciontarjeta")
    nullableTDUEdicionTarjetaAdapter.toJson(writer, value_.edicionTarjeta)

    writer.name("activo")
    booleanAdapter.toJson(writer, value_.activo)

    writer.name("embozado")
    nullableStringAdapter.toJson(writer, value_.embozado)

    writer.name("numtarjeta")
    nullableStringAdapter.toJson(writer, value_.numtarjeta)

    writer.name("selectedbyuser")
    booleanAdapter.toJson(writer, value_.selectedByUser)

    writer.endObject()
  }
}
