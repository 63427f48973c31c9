/*
 * Reads and writes TDUUserProfile as a JSON object through Moshi, using one shared adapter per
 * value type. fromJson walks the object's names and matches each against options by index. It
 * stores the value in a local and clears that index's bit in mask. When all thirteen keys were
 * seen, it calls the primary constructor. Otherwise it calls the default-argument constructor,
 * found once by reflection and cached in constructorRef, and passes mask so that missing fields
 * take their declared defaults. toJson writes the same keys in the same order.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adaptador Moshi para serializar y deserializar [TDUUserProfile].
 */

class TDUUserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<TDUUserProfile>() {

    @Volatile
    private var constructorRef: Constructor<TDUUserProfile>? = null

    /**
     * selectName returns the position of the matched name in this list, or -1 if there is no
     * match. The order here therefore fixes which when branch and which mask bit (1 shl index)
     * each key uses, so reordering or inserting a name must shift both.
     */
    private val options = JsonReader.Options.of( "idsocio"
                                                , "idapp"
                                                , "nombre" //2
                                                , "paterno" //3
                                                , "materno" //4
                                                , "fechanacimiento" //5
                                                , "genero" //6
                                                , "email" //7
                                                , "plataforma" //8
                                                , "activo" //9
                                                , "fechanacimientodisplay" //10
                                                , "username" //11
                                                , "nombrecompleto" ) //12

    /**
     * Shared by all ten String? properties. A JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet<Annotation>(), "idSocio")

    /**
     * Uses the boxed Integer type, so a JSON null for genero comes back as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
            = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "genero")

    /**
     * Uses the primitive int type for plataforma. fromJson still checks its result for null before
     * accepting it.
     */
    private val intAdapter: JsonAdapter<Int>
            = moshi.adapter(Int::class.java, emptySet<Annotation>(), "plataforma")

    /**
     * Feeds activo, which, like plataforma, must not end up null.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
            = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "activo")

    /**
     * Builds the fixed label GeneratedJsonAdapter(TDUUserProfile), returned when the adapter is
     * printed.
     */
    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(").append("TDUUserProfile")
        .append(')').toString()

    /**
     * Expects the reader at the start of an object and leaves it past the matching end. If a key
     * appears twice, the last value wins, since clearing a bit twice changes nothing.
     */
    override fun fromJson(reader: JsonReader): TDUUserProfile {
        // These start at the declared defaults. plataforma and activo are only ever reassigned
        // non-null results, which is why the !! below cannot fail.
        var genero: Int? = 0
        var plataforma: Int? = 0
        var activo: Boolean? = false
        reader.beginObject()
        // Every bit starts set, meaning "use the default". Bit i (value 1 shl i) is cleared when
        // key i of options is read, and only bits 0 to 12 are used.
        var mask = -1
        var idSocio: String? = null
        var idApp: String? = null
        var nombre: String? = null
        var paterno: String? = null
        var materno: String? = null
        var fechaNacimiento: String? = null
        var email: String? = null
        var fechaNacimientoDisplay: String? = null
        var username: String? = null
        var nombreCompleto: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // String idSocio
                    idSocio = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // String idApp
                    idApp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // String nombre
                    nombre = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // String paterno
                    paterno = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // String materno
                    materno = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // String fechaNacimiento
                    fechaNacimiento = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // Int genero
                    genero = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // String email
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                // If the int adapter yields null, parsing stops with the JsonDataException from
                // Util.unexpectedNull, which names the field and the reader's path.
                8 -> {
                    // Int plataforma
                    plataforma = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("plataforma", "plataforma", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    // Boolean activo
                    activo = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activo", "activo", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // String fechaNacimientoDisplay
                    fechaNacimientoDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    // String username
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    // String nombreCompleto
                    nombreCompleto = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name. An unknown
                    // key leaves mask unchanged.
                    reader.skipValue()
                }

            }
        }

        reader.endObject()
        // Todos los campos presentes: se usa el constructor principal
        if (mask == -8192) {
            // -8192 is -1 with the low 13 bits cleared (-1 and not 8191). That holds only when
            // each of the 13 keys appeared at least once, and unknown keys do not affect it.
            return TDUUserProfile(idSocio,
                                    idApp,
                                    nombre, //3
                                    paterno, //4
                                    materno, //5
                                    fechaNacimiento, //6
                                    genero, //7
                                    email, //8
                                    plataforma!!, //9
                                    activo!!, //10
                                    fechaNacimientoDisplay, //11
                                    username, //12
                                    nombreCompleto) //13
        }

        // Faltan campos: constructor sintetico que aplica los valores por defecto segun la mascara
        var localConstructor: Constructor<TDUUserProfile>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors the constructor Kotlin emits for a class with default
            // arguments: the 13 properties in declared order, then an Int bitmask, then the
            // marker. Any change to TDUUserProfile's properties must be mirrored here and in
            // newInstance.
            localConstructor = TDUUserProfile::class.java.getDeclaredConstructor(String::class.java, //1
                                                                                    String::class.java, //2
                                                                                    String::class.java, //3
                                                                                    String::class.java, //4
                                                                                    String::class.java, //5
                                                                                    String::class.java, //6
                                                                                    Int::class.javaObjectType, //7
                                                                                    String::class.java, //8
                                                                                    Int::class.java, //9
                                                                                    Boolean::class.java, //10
                                                                                    String::class.java, //11
                                                                                    String::class.java, //12
                                                                                    String::class.java, //13
                                                                                    Int::class.java, //14
                                                                                    Util.DEFAULT_CONSTRUCTOR_MARKER )
            this.constructorRef = localConstructor
        }
        // Example: if only email is missing, bit 7 stays set, so mask is -8192 plus 128, which is
        // -8064. The constructor then gives email its default null, while the other twelve
        // properties take the values read. The marker argument is passed as null.
        return localConstructor!!.newInstance( idSocio,
                                                idApp,
                                                nombre, //3
                                                paterno, //4
                                                materno, //5
                                                fechaNacimiento, //6
                                                genero, //7
                                                email, //8
                                                plataforma, //9
                                                activo, //10
                                                fechaNacimientoDisplay, //11
                                                username, //12
                                                nombreCompleto, //13
                                                mask,
                                                null )
    }

    /**
     * Writes every key in options order, whether or not it was present on input. Whether a null
     * value and its key appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TDUUserProfile?) {
        // A null profile is rejected here. Wrapping this adapter with nullSafe() handles null
        // before this point.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("idsocio")
        nullableStringAdapter.toJson(writer, value.idSocio)
        writer.name("idapp")
        nullableStringAdapter.toJson(writer, value.idApp)
        writer.name("nombre") //3
        nullableStringAdapter.toJson(writer, value.nombre)
        writer.name("paterno") //4
        nullableStringAdapter.toJson(writer, value.paterno)
        writer.name("materno") //5
        nullableStringAdapter.toJson(writer, value.materno)
        writer.name("fechanacimiento") //6
        nullableStringAdapter.toJson(writer, value.fechaNacimiento)
        writer.name("genero") //7
        nullableIntAdapter.toJson(writer, value.genero)
        writer.name("email") //8
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("plataforma") //9
        intAdapter.toJson(writer, value.plataforma)
        writer.name("activo") //10
        booleanAdapter.toJson(writer, value.activo)
        writer.name("fechanacimientodisplay") //11
        nullableStringAdapter.toJson(writer, value.fechaNacimientoDisplay)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("nombrecompleto")
        nullableStringAdapter.toJson(writer, value.nombreCompleto)
        writer.endObject()
    }

}
