/*
 * Holds a hot-deal category's id, name and relative url, and packs them into an Android Parcel;
 * CREATOR rebuilds the object by reading the fields in the same order writeToParcel writes them.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class HotDealCategory(
    val id: Int,
    val name: String?,
    val url: String?
) : Parcelable {

    val imageBaseURL: String?
        get() = this.url?.run { (System.getProperty("tdu.api.url")?.trimEnd('/') ?: "http://media-storage.example") + this }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotDealCategory> = object : Parcelable.Creator<HotDealCategory> {
            override fun createFromParcel(source: Parcel): HotDealCategory = HotDealCategory(
                source.readInt(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<HotDealCategory?> = arrayOfNulls(size)
        }
    }
}
