/*
 * Holds a municipality's id and name with an optional State, and parcels the state ahead of the
 * municipality's own fields.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class Municipality(
    val state: State?,
    val id: Int,
    val name: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A marker of 0 means no state. A marker of 1 means State's fields follow immediately,
        // before id and name.
        if (state == null) {
            writeInt(0)
        } else {
            writeInt(1)
            state.writeToParcel(dest, flags)
        }

        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Municipality> = object : Parcelable.Creator<Municipality> {
            // The marker is read first, and State.CREATOR consumes state fields only when the
            // marker is nonzero, so the later id and name reads stay aligned.
            override fun createFromParcel(source: Parcel): Municipality = Municipality(
                source.readInt().takeIf { it != 0 }?.run { State.CREATOR.createFromParcel(source) },
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Municipality?> = arrayOfNulls(size)
        }
    }
}
