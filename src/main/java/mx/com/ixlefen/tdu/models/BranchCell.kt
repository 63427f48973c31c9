/*
 * Holds the display data for one branch cell: the branch id, an optional full Branch, a name, an
 * address, a phone and an optional Location. It is Parcelable, using the same 0/1 null flag as
 * Branch for the nested Branch. The Location goes through writeParcelable instead.
 */
package mx.com.ixlefen.tdu.models

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class BranchCell(val branchId: Int,
                      val branch: Branch?,
                      val name: String?,
                      val address: String?,
                      val phone: String?,
                      val location: Location?): Parcelable {
    override fun describeContents() = 0

    /**
     * The Parcel constructor must read fields in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(branchId)
        if (branch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            branch.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(phone)
        // writeParcelable records the Location's class name along with its contents and accepts
        // null, which is why the reader needs a class loader.
        dest.writeParcelable(location, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BranchCell> = object : Parcelable.Creator<BranchCell> {

            override fun createFromParcel(source: Parcel) = BranchCell(source)

            override fun newArray(size: Int) = arrayOfNulls<BranchCell?>(size)

        }
    }

    /**
     * The nested Branch is rebuilt through Branch.CREATOR once its flag has been read. The
     * Location is resolved with this class's loader.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            if (source.readInt() == 0) null else Branch.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<Location>(BranchCell::class.java.classLoader)
    )
}
