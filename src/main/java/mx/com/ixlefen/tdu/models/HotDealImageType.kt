/*
 * Id and name of an image kind, made parcelable so HotDealImage can embed it; writeToParcel and
 * CREATOR keep id then name in the same order.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class HotDealImageType(
    val id: Int,
    val name: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotDealImageType> = object : Parcelable.Creator<HotDealImageType> {
            // The read order mirrors writeToParcel. A mismatch would shift every later field of an
            // enclosing HotDealImage.
            override fun createFromParcel(source: Parcel): HotDealImageType = HotDealImageType(
                source.readInt(),
                source.readString()
            )
            override fun newArray(size: Int): Array<HotDealImageType?> = arrayOfNulls(size)
        }
    }
}
