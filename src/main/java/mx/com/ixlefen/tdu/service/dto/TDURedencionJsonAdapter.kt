/*
 * Reads and writes TDURedencion as a JSON object with the keys ok, tipoRedencion, socio,
 * comerciobeneficio and mensaje. The constructor gets one adapter per property from the given
 * Moshi, and fromJson and toJson hand each value to the adapter for its type. While reading,
 * fromJson clears one bit of mask0 per key it meets. That mask picks either the primary
 * constructor or a reflected defaults constructor, whose lookup is cached in constructorRef.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDURedencionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TDURedencion>() {
    /**
     * The order of these names fixes the indices that fromJson matches, from 0 for ok to 4 for
     * mensaje; tipoRedencion and comerciobeneficio differ from the property names they fill.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok", "tipoRedencion", "socio", "comerciobeneficio",
        "mensaje")

    /**
     * The third argument names the property for error messages only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "ok")

    private val nullableTDUTipoRedencionAdapter: JsonAdapter<TDUTipoRedencion?> =
        moshi.adapter(TDUTipoRedencion::class.java, emptySet(), "tipo")

    private val nullableTDUSocioAdapter: JsonAdapter<TDUSocio?> =
        moshi.adapter(TDUSocio::class.java, emptySet(), "socio")

    private val nullableTDUComercioBeneficioAdapter: JsonAdapter<TDUComercioBeneficio?> =
        moshi.adapter(TDUComercioBeneficio::class.java, emptySet(), "comercioBeneficio")

    private val nullableTDUMensajeAdapter: JsonAdapter<TDUMensaje?> =
        moshi.adapter(TDUMensaje::class.java, emptySet(), "mensaje")

    @Volatile
    private var constructorRef: Constructor<TDURedencion>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TDURedencion").append(')')
    }

    override fun fromJson(reader: JsonReader): TDURedencion {
        var ok: Boolean? = false
        var tipo: TDUTipoRedencion? = null
        var socio: TDUSocio? = null
        var comercioBeneficio: TDUComercioBeneficio? = null
        var mensaje: TDUMensaje? = null
        // Starts with all bits set: bit 0 is ok, bit 1 tipo, bit 2 socio, bit 3 comercioBeneficio
        // and bit 4 mensaje, and each bit is cleared once its key is read, even when the value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null for ok ends reading with an error naming the key, because the
                    // property is a non-null Boolean.
                    ok = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    tipo = this.nullableTDUTipoRedencionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    socio = this.nullableTDUSocioAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    comercioBeneficio = this.nullableTDUComercioBeneficioAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    mensaje = this.nullableTDUMensajeAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -32) {
            // Every property was present, so the primary constructor can be used directly.
            val _ok: Boolean = ok ?: false
            return TDURedencion(
                ok=_ok,
                tipo=tipo,
                socio=socio,
                comercioBeneficio=comercioBeneficio,
                mensaje=mensaje
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Finds Kotlin's synthetic defaults constructor, which takes the five values plus
                // an Int mask and a marker parameter.
                localConstructor = TDURedencion::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    TDUTipoRedencion::class.java,
                    TDUSocio::class.java,
                    TDUComercioBeneficio::class.java,
                    TDUMensaje::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: input with only ok and socio gives mask0 = -1 and not 1 and not 4 = -6, so
            // bits 1, 3 and 4 stay set and tipo, comercioBeneficio and mensaje take their declared
            // defaults; the trailing null fills the marker.
            val localObject = localConstructor.newInstance(
                ok, tipo, socio, comercioBeneficio, mensaje, mask0, null)
            return localObject
        }
    }

    /**
     * Always writes all five keys under the same names fromJson reads; a null value throws unless
     * the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, `value`: TDURedencion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        this.booleanAdapter.toJson(writer, value.ok)
        writer.name("tipoRedencion")
        this.nullableTDUTipoRedencionAdapter.toJson(writer, value.tipo)
        writer.name("socio")
        this.nullableTDUSocioAdapter.toJson(writer, value.socio)
        writer.name("comerciobeneficio")
        this.nullableTDUComercioBeneficioAdapter.toJson(writer, value.comercioBeneficio)
        writer.name("mensaje")
        this.nullableTDUMensajeAdapter.toJson(writer, value.mensaje)
        writer.endObject()
    }
}
