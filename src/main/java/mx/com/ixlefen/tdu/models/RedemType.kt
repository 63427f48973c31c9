/*
 * Parcelable redemption type with an id, name and link. writeToParcel writes them in that order,
 * and the nested Creator reads them back in the same order.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class RedemType(
        val id: Int,
        val name: String?,
        val link: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedemType> {
        override fun createFromParcel(parcel: Parcel): RedemType {
            return RedemType(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RedemType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemType> = Creator()
    }
}
