/*
 * Converts TDUEdicionTarjeta to and from a JSON object with keys id, conlogo and imagenes,
 * delegating each value to an adapter taken from the Moshi instance at construction. fromJson
 * records in a bitmask which keys appeared. With all three present it calls the constructor
 * directly; otherwise it uses Kotlin's defaults constructor, looked up once by reflection and
 * cached in constructorRef, so absent fields get their declared defaults. toJson writes all three
 * keys in a fixed order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUEdicionTarjetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<TDUEdicionTarjeta>() {

    /**
     * Indexes 0 to 2 match the when branches in fromJson; the key is lowercase conlogo while the
     * property is conLogo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "conlogo", "imagenes")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id")


    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "conLogo")


    private val nullableListOfTDUEdicionTarjetaImagenAdapter:
            JsonAdapter<List<TDUEdicionTarjetaImagen>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, TDUEdicionTarjetaImagen::class.java),
        emptySet(), "imagenes")

    @Volatile
    private var constructorRef: Constructor<TDUEdicionTarjeta>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TDUEdicionTarjeta").append(')')
    }

    override fun fromJson(reader: JsonReader): TDUEdicionTarjeta {
        var id: Int? = 0
        var conLogo: Boolean? = false
        var imagenes: List<TDUEdicionTarjetaImagen>? = null
        // Bit 0 is id, bit 1 conlogo and bit 2 imagenes; a set bit means use the default, and each
        // bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws rather than falling back to 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    conLogo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conLogo", "conlogo", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imagenes = nullableListOfTDUEdicionTarjetaImagenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all three keys gives 0xfffffff8; if imagenes is absent, bit 2 stays set and the
        // reflective branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return TDUEdicionTarjeta(
                 id = id!!,
                 conLogo = conLogo!!,
                 imagenes = imagenes
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    TDUEdicionTarjeta::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace, so placeholder values in id or conLogo are ignored.
            return localConstructor.newInstance(
                id,
                conLogo,
                imagenes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TDUEdicionTarjeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("conlogo")
        booleanAdapter.toJson(writer, value_.conLogo)
        writer.name("imagenes")
        nullableListOfTDUEdicionTarjetaImagenAdapter.toJson(writer, value_.imagenes)
        writer.endObject()
    }
}
