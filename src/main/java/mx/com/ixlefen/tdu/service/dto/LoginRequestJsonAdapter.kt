/*
 * Converts LoginRequest objects to and from JSON objects keyed idapp, devicetoken, idplataforma,
 * username and pwd. fromJson reads the object once, matches each key against the options table by
 * index, and decodes its value with either a shared nullable String adapter or an Int adapter
 * obtained from the Moshi instance. Unknown keys are skipped. Only idplataforma is required: an
 * absent key or a null value makes reading fail. toJson writes all five keys in a fixed order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequest>() {

    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "idapp",
        "devicetoken",
        "idplataforma",
        "username",
        "pwd"
    )

    /**
     * A single adapter decodes all four string fields, so every string property accepts a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "idApp"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "platformId"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()
        var idApp: String? = null
        var deviceToken: String? = null
        var platformId: Int? = null
        var username: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idApp = nullableStringAdapter.fromJson(reader)
                1 -> deviceToken = nullableStringAdapter.fromJson(reader)
                // The elvis throw reports a null platform id with both the property name and the
                // JSON key, instead of leaving platformId unset.
                2 -> platformId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformId", "idplataforma", reader)
                3 -> username = nullableStringAdapter.fromJson(reader)
                4 -> password = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LoginRequest(
            idApp = idApp,
            deviceToken = deviceToken,
            platformId = platformId ?: throw Util.missingProperty("platformId", "idplataforma", reader),
            username = username,
            password = password
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        // Null input is rejected here; handling null is left to a nullSafe() wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null; whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("idapp")
        nullableStringAdapter.toJson(writer, value_.idApp)
        writer.name("devicetoken")
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.name("idplataforma")
        intAdapter.toJson(writer, value_.platformId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("pwd")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
