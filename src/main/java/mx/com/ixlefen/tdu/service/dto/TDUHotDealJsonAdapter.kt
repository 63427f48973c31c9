/*
 * Reads a hot-deal JSON object into a TDUHotDeal and writes it back, mapping the key idpublicacion
 * to the id property. Sub-adapters from the Moshi instance handle the image list and the category,
 * and the list adapter decodes each element as TDUHotDealImagen. A bitmask of the keys present
 * picks between the primary constructor and the default-argument one.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUHotDealJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUHotDeal>() {
  /**
   * The positions here drive the when in fromJson: 0 is idpublicacion, 1 is imagenes, 2 is
   * categoria.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idpublicacion", "imagenes",
      "categoria")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableListOfTDUHotDealImagenAdapter:
      JsonAdapter<List<TDUHotDealImagen>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TDUHotDealImagen::class.java), emptySet(), "imagenes")

  private val nullableTDUHotDealCategoriaAdapter: JsonAdapter<TDUHotDealCategoria?> =
      moshi.adapter(TDUHotDealCategoria::class.java, emptySet(), "categoria")

  @Volatile
  private var constructorRef: Constructor<TDUHotDeal>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TDUHotDeal").append(')') }

  override fun fromJson(reader: JsonReader): TDUHotDeal {
    var id: Int? = 0
    var imagenes: List<TDUHotDealImagen>? = null
    var categoria: TDUHotDealCategoria? = null
    // An explicit JSON null still counts as present: {"idpublicacion":5,"imagenes":null} gives -1
    // & ~1 & ~2 = -4, not -8. The reflective path then runs with imagenes null and categoria left
    // to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A missing idpublicacion leaves id to the class default, but a JSON null for it throws;
          // the error names both the property and the JSON key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "idpublicacion",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          imagenes = nullableListOfTDUHotDealImagenAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          categoria = nullableTDUHotDealCategoriaAdapter.fromJson(reader)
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
      return TDUHotDeal(
          id = id!!,
          imagenes = imagenes,
          categoria = categoria
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TDUHotDeal>? = constructorRef
      if (localConstructor == null) {
        // This is found by reflection on first use and kept in the volatile constructorRef; its
        // final marker parameter is passed as null.
        localConstructor = TDUHotDeal::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            List::class.java, TDUHotDealCategoria::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!
        constructorRef = localConstructor
      }
      return localConstructor.newInstance(id, imagenes, categoria, mask0, null)
    }
  }

  /**
   * A null value throws instead of writing JSON null; whether null members appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TDUHotDeal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idpublicacion")
    intAdapter.toJson(writer, value_.id)
    writer.name("imagenes")
    nullableListOfTDUHotDealImagenAdapter.toJson(writer, value_.imagenes)
    writer.name("categoria")
    nullableTDUHotDealCategoriaAdapter.toJson(writer, value_.categoria)
    writer.endObject()
  }
}
