/*
 * Converts UserFavorites to and from a JSON object with a single favorites key, handing the list
 * itself to a Moshi list-of-Int adapter. Reading scans every key, keeps the last favorites value
 * and skips the rest. Writing emits only that key.
 */
package mx.com.ixlefen.tdu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserFavoritesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserFavorites>() {
  /**
   * selectName returns 0 for favorites and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favorites")

  private val mutableListOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "favorites")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserFavorites").append(')') }

  public override fun fromJson(reader: JsonReader): UserFavorites {
    var favorites: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for the list throws here instead of leaving favorites unset.
          favorites = mutableListOfIntAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("favorites", "favorites", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, favorites is still null and missingProperty is thrown. An empty
    // array instead gives an empty list.
    return UserFavorites(
        favorites = favorites ?: throw Util.missingProperty("favorites", "favorites", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserFavorites?) {
    // A null UserFavorites is refused. Writing it as JSON null requires a nullSafe() wrapper
    // around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favorites")
    mutableListOfIntAdapter.toJson(writer, value_.favorites)
    writer.endObject()
  }
}
