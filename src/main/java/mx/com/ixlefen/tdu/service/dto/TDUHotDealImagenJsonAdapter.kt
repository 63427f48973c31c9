/*
 * Converts between JSON objects with the keys id, tipoImagen and path and TDUHotDealImagen. Each
 * key is read and written through its own sub-adapter taken from the Moshi instance. A bitmask
 * records which keys appeared, and that mask decides whether the plain constructor or the
 * default-argument constructor builds the result.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUHotDealImagenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUHotDealImagen>() {
  /**
   * The index order here must match the branches in fromJson: selectName returns 0 for id, 1 for
   * tipoImagen, 2 for path and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tipoImagen", "path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableTDUHotDealTipoImagenAdapter: JsonAdapter<TDUHotDealTipoImagen?> =
      moshi.adapter(TDUHotDealTipoImagen::class.java, emptySet(), "tipoImagen")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageURL")

  @Volatile
  private var constructorRef: Constructor<TDUHotDealImagen>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TDUHotDealImagen").append(')') }

  override fun fromJson(reader: JsonReader): TDUHotDealImagen {
    var id: Int? = 0
    var tipoImagen: TDUHotDealTipoImagen? = null
    var path: String? = null
    // All bits start set, and each key seen clears its bit, so -8 (low three bits clear) means
    // every key was present. With only id present the mask ends at -2, and the set bits tell the
    // default-argument constructor to use defaults for tipoImagen and imageURL.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws instead of falling back to 0, and a repeated key overwrites
          // the earlier value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          tipoImagen = nullableTDUHotDealTipoImagenAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          path = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == -8) {
      return TDUHotDealImagen(
          id = id!!,
          tipoImagen = tipoImagen,
          imageURL = path
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TDUHotDealImagen>? = constructorRef
      // The reflective lookup is stored in constructorRef, so later reads skip it; the trailing
      // null fills the marker parameter.
      if (localConstructor == null) {
        localConstructor = TDUHotDealImagen::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            TDUHotDealTipoImagen::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(id,
          tipoImagen, path, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUHotDealImagen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("tipoImagen")
    nullableTDUHotDealTipoImagenAdapter.toJson(writer, value_.tipoImagen)
    // imageURL goes back out under the key path, mirroring the mapping used when reading.
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.imageURL)
    writer.endObject()
  }
}
