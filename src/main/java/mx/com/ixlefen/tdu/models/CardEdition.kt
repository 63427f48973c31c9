/*
 * Holds one card edition with an optional image list and writes it as a Parcelable, placing each
 * CardEditionImage's fields directly in the same parcel. The list is written as a presence flag,
 * then a count, then each image, and the CREATOR reads those pieces back in the same order.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class CardEdition(
        val id: Int,
        val withLogo: Boolean,
        val images: List<CardEditionImage>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardEdition> {
        override fun createFromParcel(parcel: Parcel): CardEdition {
            return CardEdition(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null
                    else ArrayList<CardEditionImage>().apply {
                        // The count written by writeToParcel tells how many images to read; a
                        // count of 0 gives an empty list, which stays distinct from null.
                        repeat(parcel.readInt()) {
                            add(CardEditionImage.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<CardEdition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(if (withLogo) 1 else 0)

        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            for (image in images)
                image.writeToParcel(out, flags)
        }
    }
}
