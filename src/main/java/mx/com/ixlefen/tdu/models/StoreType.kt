/*
 * Parcelable store category holding an id, an optional name and an order value.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class StoreType(
    val id: Int,
    val name: String?,
    val order: Int,
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Writes id, name and order in this sequence. createFromParcel reads them back positionally,
     * so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeInt(order)
        }
    }

    class Creator : Parcelable.Creator<StoreType> {
        override fun createFromParcel(p: Parcel) =
            StoreType(p.readInt(), p.readString(), p.readInt())

        override fun newArray(size: Int): Array<StoreType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
