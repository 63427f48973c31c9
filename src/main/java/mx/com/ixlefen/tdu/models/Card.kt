/*
 * Holds one card record with an optional CardEdition and carries it between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed sequence, and the CREATOR reads them
 * back in exactly that sequence, so any field change must be made on both sides together. The
 * edition is written after a presence flag, and the formatted number is computed on each access
 * rather than stored.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class Card(
        val id: Int,
        val alias: String?,
        val prefix: String?,
        val displayValidity: String?,
        val validity: String?,
        val cardEdition: CardEdition?,
        val active: Boolean,
        val namePrinted: String?,
        val cardNumber: String?,
        val selectedByUser: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads in the same order writeToParcel writes; an edition flag of 0 means no edition
            // fields follow.
            return Card(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CardEdition.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    // Card number split into groups of four characters separated by spaces
    val cardNumberFormatted: String? get() {
        if (cardNumber == null) return null

        var result = ""
        // An empty number yields an empty string, and a length not divisible by four leaves a
        // short last group: "123456" becomes "1234 56".
        for (i in cardNumber.indices) {
            if (i > 0 && i % 4 == 0) result += " "
            result += cardNumber.substring(i, i + 1)
        }

        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(alias)
        out.writeString(prefix)
        out.writeString(displayValidity)
        out.writeString(validity)

        if (cardEdition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardEdition.writeToParcel(out, flags)
        }

        // Booleans travel as 1 or 0 and are read back as true for any nonzero int.
        out.writeInt(if (active) 1 else 0)
        out.writeString(namePrinted)
        out.writeString(cardNumber)
        out.writeInt(if (selectedByUser) 1 else 0)
    }
}
