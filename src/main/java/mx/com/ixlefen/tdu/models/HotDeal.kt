/*
 * Holds a hot deal with an optional image list and an optional category, carried as a Parcelable.
 * Each nullable part is preceded by a presence flag, and the list adds a count before its items,
 * so writeToParcel and the CREATOR must keep the same layout: id, then the image block, then the
 * category block.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class HotDeal(
        val id: Int,
        val images: List<HotDealImage>?,
        val category: HotDealCategory?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HotDeal> {
        override fun createFromParcel(parcel: Parcel): HotDeal {
            return HotDeal(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null
                    else ArrayList<HotDealImage>().apply {
                        // Loops as many times as the written count; a count of 0 yields an empty
                        // list rather than null.
                        repeat(parcel.readInt()) {
                            add(HotDealImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null
                    else HotDealCategory.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HotDeal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)

        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            for (image in images)
                image.writeToParcel(out, flags)
        }

        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
    }
}
