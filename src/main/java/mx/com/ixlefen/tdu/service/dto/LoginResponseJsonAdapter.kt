/*
 * Maps the JSON keys access_token, token_type, Id and Email onto a LoginResponse created with its
 * no-argument constructor. For each key, fromJson keeps the decoded value and a flag showing that
 * the key was seen. After the object closes, it assigns only the flagged properties, so a property
 * whose key was absent keeps the constructor's value. One nullable String adapter handles all four
 * values, none of the keys is required, and toJson writes the four keys back in the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {

    /**
     * Key matching is exact, so a response that uses "id" or "email" in lower case is skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "token_type",
        "Id",
        "Email"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var token: String? = null
        var tokenType: String? = null
        var idSocio: String? = null
        var email: String? = null
        // These flags separate an absent key from one that is present with a null value:
        // {"Id":null} sets idSocio to null, while leaving Id out keeps the constructor's value.
        var token_set: Int = 0
        var token_type_set: Int = 0
        var id_set: Int = 0
        var email_set: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    token_set = 1
                }
                1 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    token_type_set = 1
                }
                2 -> {
                    idSocio = nullableStringAdapter.fromJson(reader)
                    id_set = 1
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    email_set = 1
                }
            }
        }
        reader.endObject()
        return LoginResponse().apply {
            if (token_set == 1) { this.token = token }
            if (token_type_set == 1) { this.tokenType = tokenType }
            if (id_set == 1) { this.idSocio = idSocio }
            if (email_set == 1) { this.email = email }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        // Null input is rejected; a nullSafe() wrapper is needed to write a null LoginResponse.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.idSocio)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
