/*
 * Converts UserGeo to and from a JSON object with latitud and longitud keys, using one Double
 * adapter for both. Reading walks all keys: a repeated key overwrites the earlier value, and
 * unknown keys are skipped. Both coordinates must end up present and non-null, or reading throws.
 */
package mx.com.ixlefen.tdu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserGeoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGeo>() {
  /**
   * selectName returns 0 for latitud, 1 for longitud and -1 for anything else, matching the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitud", "longitud")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitud")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("UserGeo").append(')') }

  public override fun fromJson(reader: JsonReader): UserGeo {
    var latitud: Double? = null
    var longitud: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitud = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("latitud", "latitud", reader)
        }
        1 -> {
          longitud = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("longitud", "longitud", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"latitud": 19.4}, longitud stays null, so missingProperty is thrown for it after
    // the whole object has been consumed.
    return UserGeo(
        latitud = latitud ?: throw Util.missingProperty("latitud", "latitud", reader),
        longitud = longitud ?: throw Util.missingProperty("longitud", "longitud", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserGeo?) {
    // A null UserGeo is refused here. Writing one as JSON null needs a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitud")
    doubleAdapter.toJson(writer, value_.latitud)
    writer.name("longitud")
    doubleAdapter.toJson(writer, value_.longitud)
    writer.endObject()
  }
}
