/*
 * Holds a member's profile and optional digital card, formats the card number for display, and
 * parcels every field. writeToParcel writes thirteen values in declaration order and CREATOR reads
 * them back by position, so both lists must change together.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class Member(
    val idMember: String?,
    val idApp: String?,
    val cardNumber: String?,
    val name: String?,
    val primaryLastName: String?,
    val secondLastName: String?,
    val birthday: String?,
    val genre: String?,
    val email: String?,
    val platform: Int,
    val active: Boolean,
    val digitalCard: Card?,
    val displayBirthday: String?
) : Parcelable {

    // Card number split into groups of four digits separated by spaces
    val cardNumberFormatted: String?
        get() {
            return cardNumber?.let {
                // Builds the result one character at a time, inserting a space before each index
                // that is a nonzero multiple of four, so 1234567890 becomes 1234 5678 90. An empty
                // number gives an empty string and null gives null. Non-digit characters are kept
                // as they are.
                var formatted = ""

                for (index in 0 until it.length) {
                    if (index > 0 && (index % 4) == 0) {
                        formatted += " "
                    }

                    formatted += it.substring(index, index + 1)
                }

                formatted
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idMember)
        writeString(idApp)
        writeString(cardNumber)
        writeString(name)
        writeString(primaryLastName)
        writeString(secondLastName)
        writeString(birthday)
        writeString(genre)
        writeString(email)
        writeInt(platform)
        // The flag is stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (active) 1 else 0)

        // A 0/1 presence marker lets the reader skip card data when there is none, keeping
        // displayBirthday aligned.
        if (digitalCard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            digitalCard.writeToParcel(dest, flags)
        }

        writeString(displayBirthday)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            // Kotlin evaluates these arguments left to right, which keeps each read matched to its
            // write.
            override fun createFromParcel(source: Parcel): Member = Member(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt().takeIf { it != 0 }?.run { Card.CREATOR.createFromParcel(source) },
                source.readString()
            )
            override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
        }
    }
}
