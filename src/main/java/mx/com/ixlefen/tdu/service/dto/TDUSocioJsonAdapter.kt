/*
 * Reads and writes TDUSocio objects as JSON with Moshi, mapping thirteen lowercase keys onto the
 * class's constructor parameters. fromJson matches each key against a prebuilt option list and
 * hands the value to a per-type adapter. It also records in a bitmask which keys were seen. If
 * every key is present it calls the ordinary constructor; otherwise it uses Kotlin's synthetic
 * defaults constructor, which is looked up once by reflection and cached. toJson writes every
 * property back under the same keys.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUSocioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TDUSocio>() {
  /**
   * The order here defines the index that selectName returns, and that index is also the mask bit
   * cleared for the key, so adding or reordering a key means updating the when branches, their
   * mask constants and the all-read check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idsocio", "idapp", "numerotarjeta",
      "nombre", "paterno", "materno", "fechanacimiento", "genero", "email", "plataforma", "activo",
      "tarjetadigital", "fechanacimientodisplay")

  /**
   * One nullable String adapter serves all ten string fields, both when reading and when writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idSocio")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "plataforma")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "activo")

  /**
   * Nested card object, read and written by its own adapter; a JSON null leaves it null.
   */
  private val nullableTDUTarjetaDigitalAdapter: JsonAdapter<TDUTarjetaDigital?> = moshi.adapter(
      TDUTarjetaDigital::class.java, emptySet(), "tarjetaDigital")

  @Volatile
  private var constructorRef: Constructor<TDUSocio>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TDUSocio").append(')') }

  /**
   * Starts every field at null, 0 or false, fills each from whichever key matches, then picks the
   * constructor from the mask.
   */
  override fun fromJson(reader: JsonReader): TDUSocio {
    var idSocio: String? = null
    var idApp: String? = null
    var numeroTarjeta: String? = null
    var nombre: String? = null
    var paterno: String? = null
    var materno: String? = null
    var fechaNacimiento: String? = null
    var genero: String? = null
    var email: String? = null
    // These primitive starting values are passed even when the key is absent, but then the mask
    // bit stays set and the defaults constructor ignores them.
    var plataforma: Int = 0
    var activo: Boolean = false
    var tarjetaDigital: TDUTarjetaDigital? = null
    var fechaNacimientoDisplay: String? = null
    // Bit n is cleared once the field at option index n has been read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a repeated key
      // just overwrites the earlier value and its bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
            idSocio = nullableStringAdapter.fromJson(reader)
            // Example: 0xfffffffe has only bit 0 clear, so this clears the bit for idsocio; each
            // later branch clears the bit matching its index.
            mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
            idApp = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
            numeroTarjeta = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
            nombre = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            paterno = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            materno = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            fechaNacimiento = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
            genero = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
            email = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
            // A JSON null for plataforma is an error here rather than falling back to 0.
            plataforma = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("plataforma", "plataforma", reader)
            mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
            // Same as plataforma: a JSON null for activo is an error, not false.
            activo = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("activo", "activo", reader)
            mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
            tarjetaDigital = nullableTDUTarjetaDigitalAdapter.fromJson(reader)
            mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
            fechaNacimientoDisplay = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffefff.toInt()
        }
        -1 -> {
            // Unknown name, skip.
            reader.skipName()
            // The value must be skipped too, or the reader would be left positioned on it.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has exactly the low 13 bits clear, meaning all 13 keys were read. Example: with
    // only activo missing, bit 10 stays set, mask is 0xffffe400 and the else branch runs.
    if (mask == 0xffffe000.toInt()) {
      // Every parameter was read, so the plain constructor can be used.
      return TDUSocio(
          idSocio = idSocio,
          idApp = idApp,
          numeroTarjeta = numeroTarjeta,
          nombre = nombre,
          paterno = paterno,
          materno = materno,
          fechaNacimiento = fechaNacimiento,
          genero = genero,
          email = email,
          plataforma = plataforma,
          activo = activo,
          tarjetaDigital = tarjetaDigital,
          fechaNacimientoDisplay = fechaNacimientoDisplay
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TDUSocio> = this.constructorRef ?:
          TDUSocio::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, TDUTarjetaDigital::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // mask is passed as is, so only the absent keys get defaults; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(idSocio, idApp, numeroTarjeta, nombre, paterno, materno,
          fechaNacimiento, genero, email, plataforma, activo, tarjetaDigital, fechaNacimientoDisplay,
          mask, null)
    }
  }

  /**
   * Writes all 13 keys in the same order as options. Whether null-valued fields appear in the
   * output depends on the writer's serializeNulls setting, and a null TDUSocio itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value: TDUSocio?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idsocio")
    nullableStringAdapter.toJson(writer, value.idSocio)
    writer.name("idapp")
    nullableStringAdapter.toJson(writer, value.idApp)
    writer.name("numerotarjeta")
    nullableStringAdapter.toJson(writer, value.numeroTarjeta)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value.nombre)
    writer.name("paterno")
    nullableStringAdapter.toJson(writer, value.paterno)
    writer.name("materno")
    nullableStringAdapter.toJson(writer, value.materno)
    writer.name("fechanacimiento")
    nullableStringAdapter.toJson(writer, value.fechaNacimiento)
    writer.name("genero")
    nullableStringAdapter.toJson(writer, value.genero)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("plataforma")
    intAdapter.toJson(writer, value.plataforma)
    writer.name("activo")
    booleanAdapter.toJson(writer, value.activo)
    writer.name("tarjetadigital")
    nullableTDUTarjetaDigitalAdapter.toJson(writer, value.tarjetaDigital)
    writer.name("fechanacimientodisplay")
    nullableStringAdapter.toJson(writer, value.fechaNacimientoDisplay)
    writer.endObject()
  }
}
