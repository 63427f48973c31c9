/*
 * Converts PreRegistroResponse to and from JSON with Moshi. fromJson reads the seven keys in any
 * order into locals and records in a bitmask which ones appeared. It then calls the plain
 * constructor if all seven were seen, or a reflected defaults constructor otherwise. toJson writes
 * the seven keys back in a fixed order. The cached constructor is the only state kept between
 * calls.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreRegistroResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRegistroResponse>() {
    /**
     * Index order here is what the when branches in fromJson match, from "idtipoembozado" at 0 to
     * "vigencia" at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idtipoembozado", "nombre",
        "paterno", "materno", "fechanacimiento", "sexo", "vigencia")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "idTipoEmbozado")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nombre")

    /**
     * Looked up on the first read that lacks a key, then reused; threads that race may each look
     * it up, and the later write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PreRegistroResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreRegistroResponse").append(')') }

    override fun fromJson(reader: JsonReader): PreRegistroResponse {
        // The 0 seeds for the two Int locals matter only when their key is absent, and then the
        // bit left set makes the defaults constructor use the declared default instead.
        var idTipoEmbozado: Int? = 0
        var nombre: String? = null
        var paterno: String? = null
        var materno: String? = null
        var fechaNacimiento: String? = null
        var sexo: Int? = 0
        var vigencia: String? = null

        // All bits start set and each key read clears its own, from 1 for idtipoembozado up to 64
        // for vigencia. A JSON null on a string key still clears the bit, so an explicit null
        // replaces any default; a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    idTipoEmbozado = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("idTipoEmbozado", "idtipoembozado", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    paterno = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    materno = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    fechaNacimiento = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    // The key is "sexo" but the property is genero, the same property toJson
                    // writes back under "sexo".
                    sexo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genero",
                        "sexo", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    vigencia = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present: use the primary constructor.
        if (mask0 == 0xffffff80.toInt()) {
            // Reached when mask0 is 0xffffff80, meaning bits 0 to 6 were all cleared, so both Int
            // locals hold parsed values.
            return PreRegistroResponse(idTipoEmbozado!!, nombre, paterno, materno,
                fechaNacimiento, sexo!!, vigencia)
        } else {
            // Some properties were missing: use the synthetic defaults constructor.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic constructor takes the seven property types, then an int bitmask,
                // then the marker; if this list drifts from the class, getDeclaredConstructor
                // throws.
                val parameterTypes = arrayOfNulls<Class<*>?>(9)
                parameterTypes[0] = Int::class.javaPrimitiveType
                parameterTypes[1] = String::class.java
                parameterTypes[2] = String::class.java
                parameterTypes[3] = String::class.java
                parameterTypes[4] = String::class.java
                parameterTypes[5] = Int::class.javaPrimitiveType
                parameterTypes[6] = String::class.java
                parameterTypes[7] = Int::class.javaPrimitiveType
                parameterTypes[8] = Util.DEFAULT_CONSTRUCTOR_MARKER
                constructorRef = PreRegistroResponse::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructorRef
            }
            // Example: with only "nombre" and "sexo" present, mask0 ends at 0xffffffdd, so
            // idTipoEmbozado, paterno, materno, fechaNacimiento and vigencia take their declared
            // defaults.
            return constructorRef.newInstance(idTipoEmbozado, nombre, paterno, materno, fechaNacimiento,
                sexo, vigencia, mask0, null)
        }
    }

    /**
     * Null is rejected rather than written, so callers wrap the adapter with nullSafe; null string
     * fields are handed to nullableStringAdapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: PreRegistroResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idtipoembozado")
        intAdapter.toJson(writer, value_.idTipoEmbozado)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("paterno")
        nullableStringAdapter.toJson(writer, value_.paterno)
        writer.name("materno")
        nullableStringAdapter.toJson(writer, value_.materno)
        writer.name("fechanacimiento")
        nullableStringAdapter.toJson(writer, value_.fechaNacimiento)
        writer.name("sexo")
        intAdapter.toJson(writer, value_.genero)
        writer.name("vigencia")
        nullableStringAdapter.toJson(writer, value_.vigencia)
        writer.endObject()
    }
}
