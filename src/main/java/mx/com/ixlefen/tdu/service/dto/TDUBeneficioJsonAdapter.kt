/*
 * Converts TDUBeneficio to and from JSON objects for Moshi. fromJson reads keys in any order and
 * matches each against the options table. It hands each value to a per-type adapter built once in
 * the constructor and records in a bit mask which keys appeared. When all eleven keys were seen it
 * calls the primary constructor; otherwise the Kotlin synthetic defaults constructor lets the
 * class's own defaults fill the gaps. toJson writes the eleven keys back in a fixed order, and the
 * cached constructor is the only mutable state.
 */
package mx.com.ixlefen.tdu.service.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TDUBeneficioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TDUBeneficio>() {

    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "tipobeneficio",
            "tiporedencion", "promocorta", "promolarga", "descripcion", "terminos", "fechafin",
            "sinsucursal", "linkbeneficio", "hotdeal")

    /**
     * Passing the primitive Int class gives an adapter for a non-null Int; the third argument is
     * the property name Moshi puts in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableTDUTipoBeneficioAdapter: JsonAdapter<TDUTipoBeneficio?> =
            moshi.adapter(TDUTipoBeneficio::class.java, emptySet(), "tipoBeneficio")

    private val nullableTDUTipoRedencionAdapter: JsonAdapter<TDUTipoRedencion?> =
            moshi.adapter(TDUTipoRedencion::class.java, emptySet(), "tipoRedencion")

    /**
     * One adapter serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "promoCorta")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "sinSucursal")

    private val nullableTDUHotDealAdapter: JsonAdapter<TDUHotDeal?> =
            moshi.adapter(TDUHotDeal::class.java, emptySet(), "hotDeal")

    @Volatile
    private var constructorRef: Constructor<TDUBeneficio>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TDUBeneficio").append(')') }

    override fun fromJson(reader: JsonReader): TDUBeneficio {
        // id and sinSucursal are typed nullable, but the branches below never store null in them,
        // so the later !! calls cannot fail.
        var id: Int? = 0
        var tipoBeneficio: TDUTipoBeneficio? = null
        var tipoRedencion: TDUTipoRedencion? = null
        var promoCorta: String? = null
        var promoLarga: String? = null
        var descripcion: String? = null
        var terminos: String? = null
        var fechaFin: String? = null
        var sinSucursal: Boolean? = false
        var linkBeneficio: String? = null
        var hotDeal: TDUHotDeal? = null
        // Starts with all bits set, and branch n clears bit n, so a bit still set among the low
        // eleven marks a property that was absent and must take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws the exception from Util.unexpectedNull, naming the
                    // property and the key, instead of falling back to 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // For example, an object holding only id and hotdeal leaves mask0 at
                    // 0xfffffbfe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tipoBeneficio = nullableTDUTipoBeneficioAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tipoRedencion = nullableTDUTipoRedencionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promoCorta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    promoLarga = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    descripcion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    terminos = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    fechaFin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // A null sinsucursal throws in the same way instead of becoming false.
                    sinSucursal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sinSucursal", "sinsucursal", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    linkBeneficio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    hotDeal = nullableTDUHotDealAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value unread, so skipValue must consume it, nested
                    // content included, before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low eleven bits clear, which happens only when every key from
        // id to hotdeal appeared.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TDUBeneficio(
                    id!!,
                    tipoBeneficio,
                    tipoRedencion,
                    promoCorta,
                    promoLarga,
                    descripcion,
                    terminos,
                    fechaFin,
                    sinSucursal!!,
                    linkBeneficio,
                    hotDeal)
        } else {
            // Reflectively invoke the synthetic defaults constructor with all the property
            // values (with their defaults for absent values), and a mask to indicate which
            // are present.
            val localConstructor = this.constructorRef ?:
            TDUBeneficio::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    TDUTipoBeneficio::class.java, TDUTipoRedencion::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, TDUHotDeal::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults, and the trailing null fills its marker parameter; with mask 0xfffffbfe
            // only id and hotDeal keep the values read here.
            return localConstructor.newInstance(
                id,
                tipoBeneficio,
                tipoRedencion,
                promoCorta,
                promoLarga,
                descripcion,
                terminos,
                fechaFin,
                sinSucursal,
                linkBeneficio,
                hotDeal,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the keys in the same order as options, each through the adapter used for reading, so
     * the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: TDUBeneficio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("tipobeneficio")
        nullableTDUTipoBeneficioAdapter.toJson(writer, value_.tipoBeneficio)

        writer.name("tiporedencion")
        nullableTDUTipoRedencionAdapter.toJson(writer, value_.tipoRedencion)

        writer.name("promocorta")
        nullableStringAdapter.toJson(writer, value_.promoCorta)

        writer.name("promolarga")
        nullableStringAdapter.toJson(writer, value_.promoLarga)

        writer.name("descripcion")
        nullableStringAdapter.toJson(writer, value_.descripcion)

        writer.name("terminos")
        nullableStringAdapter.toJson(writer, value_.terminos)

        writer.name("fechafin")
        nullableStringAdapter.toJson(writer, value_.fechaFin)

        writer.name("sinsucursal")
        booleanAdapter.toJson(writer, value_.sinSucursal)

        writer.name("linkbeneficio")
        nullableStringAdapter.toJson(writer, value_.linkBeneficio)

        writer.name("hotdeal")
        nullableTDUHotDealAdapter.toJson(writer, value_.hotDeal)

        writer.endObject()
    }
}
