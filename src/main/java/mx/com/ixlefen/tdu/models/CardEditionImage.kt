/*
 * Holds one edition image's name, URL path and font color, parcelled as four fields in a fixed
 * order, and builds a full address for the image.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class CardEditionImage(
        val id: Int,
        val name: String?,
        val url: String?,
        val fontHexColor: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardEditionImage> {
        override fun createFromParcel(parcel: Parcel): CardEditionImage {
            return CardEditionImage(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardEditionImage?> {
            return arrayOfNulls(size)
        }
    }

    val imageBaseURL: String? get() {
        return if (url == null) null else
            "${System.getProperty("tdu.api.url")?.trimEnd('/') ?: "http://cardimages.example"}$url"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(url)
        out.writeString(fontHexColor)
    }
}
