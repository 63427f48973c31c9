/*
 * Reads and writes TDUError as a JSON object with keys code and error, mapping code to statusCode.
 * fromJson records in a two-bit mask which keys appeared. If both did, it calls the constructor
 * directly; otherwise it uses a cached reflective lookup of Kotlin's defaults constructor so
 * missing fields take their declared defaults. Unknown keys are skipped.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TDUError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "error")


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "statusCode")


    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<TDUError>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TDUError").append(')')
    }

    override fun fromJson(reader: JsonReader): TDUError {
        var statusCode: Int? = 0
        var error: String? = null
        // Bit 0 stands for code and bit 1 for error; a bit stays set until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for code is an error, though a missing code falls back to 0.
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                            "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared, so this branch needs both keys present,
        // even when error was null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return TDUError(
                statusCode = statusCode!!,
                error = error
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TDUError> = this.constructorRef ?:
                TDUError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: {"code": 404} leaves the mask at 0xfffffffe, so the still-set bit 1 makes
            // the constructor use the default null for error.
            return localConstructor.newInstance(
                statusCode,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TDUError?) {
        // Null input is refused; callers writing nullable values need the nullSafe wrapper named
        // in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
