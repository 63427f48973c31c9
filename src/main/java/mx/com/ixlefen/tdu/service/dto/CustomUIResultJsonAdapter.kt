/*
 * Reads and writes CustomUIResult JSON in the same way as the CustomUI adapter: each known key
 * fills a local and clears its mask bit, and missing keys are left to the data class defaults
 * through a reflective constructor. Items in list are parsed and written by whatever adapter Moshi
 * supplies for CustomUI.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomUIResultJsonAdapter(moshi: Moshi) : JsonAdapter<CustomUIResult>() {
  private val options = JsonReader.Options.of("idcustomapp", "fechaactualizacion", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "idcustomapp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fechaActualizacion")

  /**
   * Built from List<CustomUI> so each element goes through the Moshi adapter for CustomUI; a JSON
   * null list stays null.
   */
  private val nullableListOfCustomUIAdapter = moshi.adapter<List<CustomUI>?>(Types.newParameterizedType(List::class.java,
      CustomUI::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<CustomUIResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CustomUIResult)"

  override fun fromJson(reader: JsonReader): CustomUIResult {
    // Bits 0, 1 and 2 stand for idcustomapp, fechaactualizacion and list; keys not in options are
    // skipped without touching the mask.
    var mask0 = -1
    var idcustomapp: Int? = 0
    var fechaActualizacion: String? = null
    var list: List<CustomUI>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idcustomapp = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("idcustomapp", "idcustomapp", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fechaActualizacion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          list = nullableListOfCustomUIAdapter.fromJson(reader)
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
    // Seeing all three keys leaves 0xfffffff8. If only list arrives the mask is 0xfffffffb, so
    // idcustomapp becomes 0 and fechaActualizacion null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CustomUIResult(
          idcustomapp = idcustomapp!!,
          fechaActualizacion = fechaActualizacion,
          list = list
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          CustomUIResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which of the three arguments to replace; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          idcustomapp,
          fechaActualizacion,
          list,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected, and the three keys are written in the same order they are read.
   */
  override fun toJson(writer: JsonWriter, value_: CustomUIResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idcustomapp")
    intAdapter.toJson(writer, value_.idcustomapp)
    writer.name("fechaactualizacion")
    nullableStringAdapter.toJson(writer, value_.fechaActualizacion)
    writer.name("list")
    nullableListOfCustomUIAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
