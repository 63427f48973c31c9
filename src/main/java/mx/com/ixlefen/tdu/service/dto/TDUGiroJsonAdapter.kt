/*
 * Converts TDUGiro to and from a JSON object with the keys id, nombre and orden, where the two
 * ints share one adapter. fromJson skips unknown keys and clears one mask bit for each known key
 * it reads. When all three keys were read, it calls the constructor directly. Otherwise it passes
 * the values and the mask to a lazily cached reflective constructor, so missing keys fall back to
 * their defaults. toJson writes the three keys in a fixed order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUGiroJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TDUGiro>() {
    /**
     * The list order fixes the selectName results used in fromJson: 0 is id, 1 is nombre and 2 is
     * orden.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre", "orden")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nombre")

    @Volatile
    private var constructorRef: Constructor<TDUGiro>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TDUGiro").append(')')
    }

    override fun fromJson(reader: JsonReader): TDUGiro {
        var id: Int? = 0
        var nombre: String? = null
        var orden: Int? = 0
        // Bit 0 tracks id, bit 1 tracks nombre and bit 2 tracks orden. Clearing all three from -1
        // gives 0xfffffff8, the value tested after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // orden uses the same int adapter as id, so a JSON null is rejected in the
                    // same way.
                    orden = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orden", "orden",
                            reader)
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
        // For example, {"id":3} clears only bit 0, which leaves 0xfffffffe, so the reflective path
        // runs and nombre and orden take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TDUGiro(
                id = id as Int,
                nombre = nombre,
                orden = orden as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (may use the primary constructor
            // under the hood, if there aren't any defaulted parameters)
            val localConstructor: Constructor<TDUGiro> = this.constructorRef ?:
            TDUGiro::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter list looked up above: the three values, then the
            // mask, then null for the marker parameter.
            localConstructor.newInstance(
                id,
                nombre,
                orden,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TDUGiro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("orden")
        intAdapter.toJson(writer, value_.orden)
        writer.endObject()
    }
}
