/*
 * Holds a city with its optional State and carries it as a Parcelable.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class City(
        val state: State?,
        val id: Int,
        val name: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                    if (parcel.readInt() == 0) null
                    else State.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 flag lets the reader tell a missing state from one that is present.
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }
        out.writeInt(id)
        out.writeString(name)
    }
}
