/*
 * Converts TDUEstado to and from a JSON object with the keys id and nombre, using Moshi adapters
 * for the int and the nullable string. fromJson reads the object once and records in a bit mask
 * which keys it saw. If every key was present, it calls the constructor directly. Otherwise it
 * uses a cached reflective constructor that applies defaults for the missing keys.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUEstadoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TDUEstado>() {
    /**
     * selectName below returns the position in this list: 0 for id, 1 for nombre, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nombre")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nombre")

    /**
     * The constructor is looked up on the first fromJson that needs defaults and is reused after
     * that.
     */
    @Volatile
    private var constructorRef: Constructor<TDUEstado>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TDUEstado").append(')')
    }

    override fun fromJson(reader: JsonReader): TDUEstado {
        var id: Int? = 0
        var nombre: String? = null
        // Starts with all bits set, and each key read clears its own bit (id is bit 0, nombre is
        // bit 1). Reading both keys leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is rejected with an error. A null nombre is accepted and
                    // still clears its bit.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only id leaves bit 1 set, so the mask is 0xfffffffd and the
        // reflective branch lets the constructor apply nombre's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TDUEstado(
                id as Int,
                nombre
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (may use the primary constructor
            // under the hood, if there aren't any defaulted parameters)
            val localConstructor: Constructor<TDUEstado> = this.constructorRef ?:
            TDUEstado::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                nombre,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TDUEstado?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.endObject()
    }
}
