/*
 * Converts RegistroRequest to and from JSON with Moshi, mapping each property to a short key such
 * as "idapp" or "confirmapwd". fromJson collects the twelve keys in any order into nullable
 * locals. It builds the object with named arguments once the JSON object ends. toJson writes all
 * twelve keys in a fixed order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistroRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistroRequest>() {
    /**
     * Positions here are the numbers matched in fromJson: "idapp" is 0, "sexo" is 8 and
     * "confirmapwd" is 11, so inserting a key means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idapp", "devicetoken",
        "idplataforma", "numtarjeta", "nombre", "paterno", "materno", "fechanacimiento", "sexo",
        "email", "pwd", "confirmapwd")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "idApp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "platformId")

    /**
     * 37 is the exact length: 21 characters of prefix, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegistroRequest").append(')') }

    override fun fromJson(reader: JsonReader): RegistroRequest {
        var idApp: String? = null
        var deviceToken: String? = null
        // The two Int locals start as null rather than 0, so an absent key can be told apart from
        // a parsed 0.
        var platformId: Int? = null
        var cardNumber: String? = null
        var name: String? = null
        var primaryLastName: String? = null
        var secondLastName: String? = null
        var birthday: String? = null
        var gender: Int? = null
        var email: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idApp = nullableStringAdapter.fromJson(reader)
                1 -> deviceToken = nullableStringAdapter.fromJson(reader)
                // A JSON null for "idplataforma" fails at once with unexpectedNull; an absent key
                // is caught later by missingProperty.
                2 -> platformId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("platformId", "idplataforma", reader)
                3 -> cardNumber = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> primaryLastName = nullableStringAdapter.fromJson(reader)
                6 -> secondLastName = nullableStringAdapter.fromJson(reader)
                7 -> birthday = nullableStringAdapter.fromJson(reader)
                8 -> gender = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("gender", "sexo", reader)
                9 -> email = nullableStringAdapter.fromJson(reader)
                10 -> password = nullableStringAdapter.fromJson(reader)
                11 -> passwordConfirmation = nullableStringAdapter.fromJson(reader)
            }
        }
        // String properties whose keys never appeared stay null, and a repeated key keeps its last
        // value. Example: {"sexo":1} alone throws missingProperty for platformId, while
        // {"idplataforma":2,"sexo":1} yields an object whose ten string fields are null.
        reader.endObject()
        return RegistroRequest(
            idApp = idApp,
            deviceToken = deviceToken,
            platformId = platformId ?: throw Util.missingProperty("platformId",
                "idplataforma", reader),
            cardNumber = cardNumber,
            name = name,
            primaryLastName = primaryLastName,
            secondLastName = secondLastName,
            birthday = birthday,
            gender = gender ?: throw Util.missingProperty("gender",
                "sexo", reader),
            email = email,
            password = password,
            passwordConfirmation = passwordConfirmation
        )
    }

    /**
     * Null is rejected instead of written; the fields go out in the same order as options, with
     * null strings handed to nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: RegistroRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idapp")
        nullableStringAdapter.toJson(writer, value_.idApp)
        writer.name("devicetoken")
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.name("idplataforma")
        intAdapter.toJson(writer, value_.platformId)
        writer.name("numtarjeta")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("nombre")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("paterno")
        nullableStringAdapter.toJson(writer, value_.primaryLastName)
        writer.name("materno")
        nullableStringAdapter.toJson(writer, value_.secondLastName)
        writer.name("fechanacimiento")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("sexo")
        intAdapter.toJson(writer, value_.gender)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("pwd")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("confirmapwd")
        nullableStringAdapter.toJson(writer, value_.passwordConfirmation)
        writer.endObject()
    }
}
