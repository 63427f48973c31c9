/*
 * Pairs an image url with an optional HotDealImageType and parcels both, placing the type's own
 * parcel data inside this object's data.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class HotDealImage(
    val id: Int,
    val imageType: HotDealImageType?,
    val url: String?
) : Parcelable {

    val imageBaseUrl: String?
        get() = this.url?.run { (System.getProperty("tdu.api.url")?.trimEnd('/') ?: "http://media-storage.example") + this }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // A 0/1 marker comes before the nullable type so createFromParcel knows whether type
        // fields follow.
        if (imageType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            imageType.writeToParcel(this, flags)
        }
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotDealImage> = object : Parcelable.Creator<HotDealImage> {
            override fun createFromParcel(source: Parcel): HotDealImage = HotDealImage(
                source.readInt(),
                source.readInt().takeIf { it != 0 }?.run { HotDealImageType.CREATOR.createFromParcel(source) },
                source.readString()
            )
            override fun newArray(size: Int): Array<HotDealImage?> = arrayOfNulls(size)
        }
    }
}
