/*
 * Reads and writes TDUEstadoComercio as a JSON object with keys estado and comercios. Only estado
 * has a bit in the mask, since comercios has no default: its absence throws a missing-property
 * error on either construction path, and a JSON null for it throws at once. When estado was
 * present the constructor is called directly; otherwise a cached reflective constructor fills
 * estado's default. toJson writes both keys in order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUEstadoComercioJsonAdapter(moshi: Moshi) : JsonAdapter<TDUEstadoComercio>() {

    private val options: JsonReader.Options = JsonReader.Options.of("estado", "comercios")


    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "estado")

    /**
     * The list adapter is typed non-null, yet fromJson still guards its result with
     * unexpectedNull.
     */
    private val listOfTDUComercioBeneficioAdapter: JsonAdapter<List<TDUComercioBeneficio>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        TDUComercioBeneficio::class.java), emptySet(), "comercios")

    @Volatile
    private var constructorRef: Constructor<TDUEstadoComercio>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TDUEstadoComercio").append(')')
    }

    override fun fromJson(reader: JsonReader): TDUEstadoComercio {
        var estado: String? = null
        var comercios: List<TDUComercioBeneficio>? = null
        // Only bit 0 is used, for estado; reading comercios leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    estado = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // No mask bit is cleared here because comercios is required rather than
                    // defaulted.
                    comercios = listOfTDUComercioBeneficioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comercios",
                        "comercios", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means estado was read; comercios is checked separately below, since the mask
        // does not track it.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return TDUEstadoComercio(
                 estado = estado,
                comercios = comercios ?: throw Util.missingProperty("comercios", "comercios", reader)
            )
        } else {
            // Reached when estado was absent, so the mask stays -1 and bit 0 makes the constructor
            // use estado's default null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TDUEstadoComercio> = this.constructorRef ?:
                TDUEstadoComercio::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The comercios check repeats here so a missing list fails before reflection receives
            // null.
            return localConstructor.newInstance(
                estado,
                comercios ?: throw Util.missingProperty("comercios", "comercios", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TDUEstadoComercio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estado")
        nullableStringAdapter.toJson(writer, value_.estado)
        writer.name("comercios")
        listOfTDUComercioBeneficioAdapter.toJson(writer, value_.comercios)
        writer.endObject()
    }
}
