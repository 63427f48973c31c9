/*
 * Holds one branch record: its names, optional State, City and Municipality, address, two
 * area-code and phone pairs, coordinates and a distance. It derives a Location and a list of
 * formatted phones, and it can be passed through a Parcel. The writer and the Parcel constructor
 * must handle the fields in the same order. Each nested object is preceded by an int flag: 0 means
 * null and 1 means the object follows.
 */
package mx.com.ixlefen.tdu.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class Branch(val id: Int,
                  val name: String?,
                  val mall: String?,
                  val venues: String?,
                  val state: State?,
                  val city: City?,
                  val municipality: Municipality?,
                  val address: String?,
                  val lada1: String?,
                  val phone1: String?,
                  val lada2: String?,
                  val phone2: String?,
                  val phones: String?,
                  val latitude: Double,
                  val longitude: Double,
                  val distance: Double): Parcelable {

    /**
     * A new Location is built on every access, using the provider name "tdu". Only latitude and
     * longitude are copied into it, so distance plays no part here.
     */
    val location: Location get() {
        val result = Location("tdu")
        result.latitude = latitude
        result.longitude = longitude
        return result
    }

    /**
     * The result has zero to two entries, with pair 1 before pair 2. A pair whose formatted value
     * is null is skipped. The combined phones field is not consulted.
     */
    val phoneNumbers: List<String> get() {
        val list = mutableListOf<String>()
        val phone1Formatted = getFormattedPhone(lada1, phone1)
        phone1Formatted?.let { list.add(it) }
        val phone2Formatted = getFormattedPhone(lada2, phone2)
        phone2Formatted?.let { list.add(it) }
        return list
    }

    /**
     * The area code and number are joined with no separator: for example, "55" and "12345678" give
     * "5512345678". A number without an area code is returned alone, and an area code without a
     * number gives null.
     */
    private fun getFormattedPhone(lada: String?, phone: String?): String? {
        val stringBuilder = StringBuilder()
        if (phone != null && phone.isNotEmpty()) {
            if (lada != null && lada.isNotEmpty()) {
                stringBuilder.append(lada)
            }
            stringBuilder.append(phone)
        }
        // The builder stays empty only when the phone is null or empty, and that case maps to
        // null.
        return if (stringBuilder.toString().isEmpty()) null else stringBuilder.toString()
    }

    override fun describeContents() = 0

    /**
     * Any change to this order must be made to the Parcel constructor as well, or the values read
     * back will shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(mall)
        dest.writeString(venues)
        // The nested object's own writeToParcel is called directly and no class name is written,
        // so the reader must already know the type to create.
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            state.writeToParcel(dest, flags)
        }
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        if (municipality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            municipality.writeToParcel(dest, flags)
        }
        dest.writeString(address)
        dest.writeString(lada1)
        dest.writeString(phone1)
        dest.writeString(lada2)
        dest.writeString(phone2)
        dest.writeString(phones)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(distance)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Branch> = object : Parcelable.Creator<Branch> {

            override fun createFromParcel(source: Parcel) = Branch(source)

            override fun newArray(size: Int) = arrayOfNulls<Branch?>(size)

        }
    }

    /**
     * The flag is read first in each conditional, so the nested creator starts reading at the
     * right position.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else State.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else City.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Municipality.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble()
    )
}
