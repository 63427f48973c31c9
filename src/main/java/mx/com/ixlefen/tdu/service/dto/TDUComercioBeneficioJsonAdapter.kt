/*
 * Reads and writes TDUComercioBeneficio as a JSON object with the keys "comercio", "beneficio" and
 * "sucursal", handing each value to the Moshi adapter for its nested type. fromJson records in a
 * bit mask which keys were present. If all three were seen, it builds the object with the plain
 * constructor. If any was missing, it uses Kotlin's default-argument constructor, found once by
 * reflection and cached. toJson writes the three keys back in the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUComercioBeneficioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUComercioBeneficio>() {
  /**
   * The position of each key here must match the branch numbers in fromJson, since selectName
   * returns a key's index in this list, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comercio", "beneficio",
      "sucursal")

  private val nullableTDUComercioAdapter: JsonAdapter<TDUComercio?> =
      moshi.adapter(TDUComercio::class.java, emptySet(), "comercio")

  private val nullableTDUBeneficioAdapter: JsonAdapter<TDUBeneficio?> =
      moshi.adapter(TDUBeneficio::class.java, emptySet(), "beneficio")

  private val nullableTDUSucursalAdapter: JsonAdapter<TDUSucursal?> =
      moshi.adapter(TDUSucursal::class.java, emptySet(), "sucursal")

  @Volatile
  private var constructorRef: Constructor<TDUComercioBeneficio>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TDUComercioBeneficio").append(')')
  }

  override fun fromJson(reader: JsonReader): TDUComercioBeneficio {
    var comercio: TDUComercio? = null
    var beneficio: TDUBeneficio? = null
    var sucursal: TDUSucursal? = null
    // Starts with every bit set, and each key read clears its own bit (comercio 1, beneficio 2,
    // sucursal 4), so a bit still set at the end means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            comercio = nullableTDUComercioAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            beneficio = nullableTDUBeneficioAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            sucursal = nullableTDUSucursalAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, -1 with bits 1, 2 and 4 cleared is 0xfffffff8. If only comercio
    // and sucursal arrived, the mask is 0xfffffffa and the else branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      TDUComercioBeneficio(
        comercio = comercio,
        beneficio = beneficio,
        sucursal = sucursal
      )
    } else {
      // That constructor applies the class's default for each parameter whose mask bit is set, and
      // takes a trailing marker argument, passed as null.
      val localConstructor: Constructor<TDUComercioBeneficio> = this.constructorRef ?:
          TDUComercioBeneficio::class.java.getDeclaredConstructor(TDUComercio::class.java,
          TDUBeneficio::class.java, TDUSucursal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          comercio,
          beneficio,
          sucursal,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUComercioBeneficio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comercio")
    nullableTDUComercioAdapter.toJson(writer, value_.comercio)
    writer.name("beneficio")
    nullableTDUBeneficioAdapter.toJson(writer, value_.beneficio)
    writer.name("sucursal")
    nullableTDUSucursalAdapter.toJson(writer, value_.sucursal)
    writer.endObject()
  }
}
