/*
 * Holds pre-registration details and carries them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in the same field order. The birthday string
 * is parsed into a Date and then reformatted for display.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date

data class PreRegister(val printedType: Int,
                       val name: String?,
                       val primaryLastName: String?,
                       val secondLastName: String?,
                       val birthday: String?,
                       val gender: Int,
                       val validity: String?): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
    )

    fun getBirthdayDate(): Date? {
        // A null birthday gives null. Text that does not begin with the pattern makes
        // SimpleDateFormat.parse throw ParseException, which is not caught here.
        val birthday = birthday ?: return null
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
        return formatter.parse(birthday)
    }

    /**
     * Reformats the parsed birthday for display, so "1990-05-17T10:00:00" becomes "17/05/1990". It
     * is null whenever getBirthdayDate is null.
     */
    val birthdayString: String? get() {
        val birthdayDate = getBirthdayDate() ?: return null
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        return formatter.format(birthdayDate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(printedType)
        parcel.writeString(name)
        parcel.writeString(primaryLastName)
        parcel.writeString(secondLastName)
        parcel.writeString(birthday)
        parcel.writeInt(gender)
        parcel.writeString(validity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR: Parcelable.Creator<PreRegister> {

        override fun createFromParcel(parcel: Parcel): PreRegister {
            return PreRegister(parcel)
        }

        override fun newArray(size: Int): Array<PreRegister?> {
            return arrayOfNulls(size)
        }
    }
}
