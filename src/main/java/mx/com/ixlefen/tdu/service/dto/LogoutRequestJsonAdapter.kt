/*
 * Reads and writes LogoutRequest JSON while keeping the default values declared in its
 * constructor. fromJson clears one bit of a mask for each known key it finds. If all three keys
 * arrived, it calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection and passes the mask, so Kotlin fills in the missing parameters,
 * such as platform 2. The reflected constructor is looked up once and cached in a volatile field
 * shared by later calls, and toJson always writes all three keys.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "idapp",
        "devicetoken",
        "idplataforma"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idApp"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "idPlataforma"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; if two threads
     * race, the lookup simply happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<LogoutRequest>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        // When idplataforma is absent this 0 is still passed, but its mask bit stays set, so the
        // defaults constructor replaces it with 2.
        var idPlataforma: Int? = 0
        var idApp: String? = null
        var deviceToken: String? = null
        // Bits still set mark constructor parameters that keep their default values
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idApp = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for idApp, bit 2 for deviceToken and bit 4 for idPlataforma,
                    // matching the order of the constructor parameters.
                    mask = mask and 1.inv()
                }
                1 -> {
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    idPlataforma = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idPlataforma", "idplataforma", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its three low bits cleared, meaning every key was read. For
        // example, {"idapp":"a","idplataforma":3} leaves the mask at 0xfffffffa, so the reflective
        // path runs.
        if (mask == 0xfffffff8.toInt()) {
            return LogoutRequest(
                idApp = idApp,
                deviceToken = deviceToken,
                idPlataforma = idPlataforma as Int
            )
        }
        var localConstructor: Constructor<LogoutRequest>? = constructorRef
        if (localConstructor == null) {
            // The parameters are the three properties followed by the int mask and the marker type
            // that Kotlin appends to a defaults constructor.
            localConstructor = LogoutRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with their defaults.
        return localConstructor!!.newInstance(idApp, deviceToken, idPlataforma, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
        // Null input is rejected; a nullSafe() wrapper is needed to write a null LogoutRequest.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idapp")
        nullableStringAdapter.toJson(writer, value_.idApp)
        writer.name("devicetoken")
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.name("idplataforma")
        intAdapter.toJson(writer, value_.idPlataforma)
        writer.endObject()
    }
}
