/*
 * Reads and writes TDUCodigo as a JSON object whose only key is Codigo, matched with that exact
 * capitalization. Reading skips unknown keys, records in a bit mask whether Codigo appeared and
 * then picks a constructor. Writing always emits the key.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TDUCodigoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TDUCodigo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("Codigo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "codigo")

  @Volatile
  private var constructorRef: Constructor<TDUCodigo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TDUCodigo").append(')')
  }

  override fun fromJson(reader: JsonReader): TDUCodigo {
    var codigo: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          codigo = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks codigo as read, even when its JSON value is null.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is absent, mask0 stays -1, so the defaults constructor is used and codigo keeps
    // its default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return TDUCodigo(
          codigo = codigo
      )
    } else {
      val localConstructor: Constructor<TDUCodigo> = this.constructorRef ?:
          TDUCodigo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          codigo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TDUCodigo?) {
    // A null value throws here; callers that want null output wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Codigo")
    nullableStringAdapter.toJson(writer, value_.codigo)
    writer.endObject()
  }
}
