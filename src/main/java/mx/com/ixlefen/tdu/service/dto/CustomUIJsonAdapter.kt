/*
 * Converts CustomUI to and from JSON by hand, mapping the short JSON keys to properties and
 * tracking which keys appeared so that absent ones fall back to the data class defaults. fromJson
 * fills local variables, then uses the plain constructor when all six keys were seen and a cached
 * reflective defaults constructor otherwise. toJson writes all six keys in a fixed order,
 * including the local status.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import mx.com.ixlefen.tdu.models.enums.DownloadStatus

class CustomUIJsonAdapter(moshi: Moshi) : JsonAdapter<CustomUI>() {
  /**
   * Option indexes 0 to 5 match the when branches in fromJson and the mask bits cleared there, so
   * their order must stay in step.
   */
  private val options = JsonReader.Options.of("id", "clave", "idtipovalor", "valor",
      "nombrearchivo", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clave")

  private val downloadStatusAdapter: JsonAdapter<DownloadStatus> = moshi.adapter(DownloadStatus::class.java, emptySet(),
      "status")

  /**
   * Looked up on the first object that lacks some keys and reused after that; concurrent first
   * calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<CustomUI>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CustomUI)"

  override fun fromJson(reader: JsonReader): CustomUI {
    // All bits start set, and each key read clears its own bit, from id at bit 0 to status at bit
    // 5, so a bit still set later means the default is used.
    var mask0 = -1
    var id: Int? = 0
    var clave: String? = null
    var idTipo: Int? = 0
    var valor: String? = null
    var archivo: String? = null
    var status: DownloadStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id, idtipovalor or status throws rather than taking the
          // default.
          id = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clave = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          idTipo = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("idTipo", "idtipovalor", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          valor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          archivo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          status = downloadStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all six keys leaves 0xffffffc0. With only id and status present the mask is
    // 0xffffffde, so the defaults constructor fills clave, idTipo, valor and archivo with their
    // defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CustomUI(
          id = id!!,
          clave = clave,
          idTipo = idTipo!!,
          valor = valor,
          archivo = archivo,
          status = status!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          CustomUI::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, DownloadStatus::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread arguments are passed as their initial 0 or null and are replaced by defaults
      // wherever their mask bit is still set; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          clave,
          idTipo,
          valor,
          archivo,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomUI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("clave")
    nullableStringAdapter.toJson(writer, value_.clave)
    writer.name("idtipovalor")
    intAdapter.toJson(writer, value_.idTipo)
    writer.name("valor")
    nullableStringAdapter.toJson(writer, value_.valor)
    writer.name("nombrearchivo")
    nullableStringAdapter.toJson(writer, value_.archivo)
    writer.name("status")
    downloadStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
