/*
 * Converts TDUHotDealCategoria to and from a JSON object whose keys idcategoria, nombre and
 * urlportada map to the properties id, nombre and portadaURL. fromJson reads the keys in any
 * order, skips unknown ones and tracks in a mask which of the three it saw. It then builds the
 * object either directly or through a cached reflective constructor that fills in defaults for the
 * missing keys. toJson always writes the JSON key names, not the property names.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUHotDealCategoriaJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TDUHotDealCategoria>() {
    /**
     * These are the JSON names, and their order gives the selectName indexes 0, 1 and 2 used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idcategoria", "nombre",
            "urlportada")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * A single string adapter serves both nombre and urlportada, and it accepts JSON null for
     * either.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nombre")

    @Volatile
    private var constructorRef: Constructor<TDUHotDealCategoria>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TDUHotDealCategoria")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TDUHotDealCategoria {
        var id: Int? = 0
        var nombre: String? = null
        var portadaURL: String? = null
        // idcategoria clears bit 0, nombre clears bit 1 and urlportada clears bit 2. When all
        // three are read, the mask ends at 0xfffffff8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error names both the property id and the JSON key idcategoria. An
                    // explicit null is rejected, while a missing key falls back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "idcategoria",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    portadaURL = nullableStringAdapter.fromJson(reader)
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
        // For example, {"idcategoria":5,"nombre":"x"} leaves bit 2 set, giving 0xfffffffb, so the
        // reflective constructor supplies portadaURL's default.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TDUHotDealCategoria(
                id = id as Int,
                nombre = nombre,
                portadaURL = portadaURL
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (may use the primary constructor
            // under the hood, if there aren't any defaulted parameters)
            val localConstructor: Constructor<TDUHotDealCategoria> = this.constructorRef ?:
            TDUHotDealCategoria::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                nombre,
                portadaURL,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws here rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TDUHotDealCategoria?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idcategoria")
        intAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("urlportada")
        nullableStringAdapter.toJson(writer, value_.portadaURL)
        writer.endObject()
    }
}
