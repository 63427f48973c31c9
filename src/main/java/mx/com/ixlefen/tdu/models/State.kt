/*
 * Holds a state's id and name and carries it across a Parcel: writeToParcel and createFromParcel
 * use the same order, id first, then the name.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class State(
        val id: Int,
        val nombre: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            // A null string read back becomes an empty name, so nombre is never null.
            return State(
                    parcel.readInt(),
                    parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(nombre)
    }
}
