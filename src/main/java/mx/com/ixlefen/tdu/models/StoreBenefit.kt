/*
 * Bundles an optional store, benefit and branch into one Parcelable value so the three can travel
 * together through Android parcels. Writing and reading share one layout of three presence-flagged
 * slots in a fixed order: store, benefit, branch.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class StoreBenefit(
    val store: Store?,
    val benefit: Benefit?,
    val branch: Branch?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field takes one slot: an int 0 for null, or 1 followed by that object's own parcel
     * data. For example, a null store with a set benefit writes 0, then 1 and the benefit's data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (store == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            store.writeToParcel(dest, flags)
        }

        if (benefit == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            benefit.writeToParcel(dest, flags)
        }

        if (branch == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            branch.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<StoreBenefit> {
        override fun createFromParcel(p: Parcel): StoreBenefit {
            // Arguments are evaluated left to right, so flags and payloads are read back in the
            // same order they were written. Changing either order breaks the other.
            return StoreBenefit(
                if (p.readInt() == 0) null else Store.CREATOR.createFromParcel(p),
                if (p.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Benefit>().createFromParcel(p),
                if (p.readInt() == 0) null else Branch.CREATOR.createFromParcel(p)
            )
        }

        override fun newArray(size: Int): Array<StoreBenefit?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
