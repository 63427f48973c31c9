/*
 * Parcelable store with an optional StoreType and web, social and logo links. writeToParcel and
 * Creator.createFromParcel must agree on field order, including the presence flag that precedes
 * type. logoBaseURL builds a full logo address from a configurable base.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcel
import android.os.Parcelable

data class Store(val id: Int,
                 val name: String?,
                 val type: StoreType?,
                 val webpage: String?,
                 val facebook: String?,
                 val logoURL: String?) : Parcelable {

    /**
     * Null when logoURL is null. Otherwise it prefixes the "tdu.api.url" system property with
     * trailing slashes trimmed, or a fixed fallback host, so a base of "base/" plus "/logo.png"
     * gives "base/logo.png".
     */
    val logoBaseURL: String?
        get() = logoURL?.let {"${System.getProperty("tdu.api.url")?.trimEnd('/') ?: "http://storage.example"}$logoURL"}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Presence flag for the nullable type, followed by its own parcel data
        if (type == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        dest.writeString(webpage)
        dest.writeString(facebook)
        dest.writeString(logoURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // Reads the flag written before type: 0 means null, and any other value delegates to
            // StoreType's creator, which must consume exactly what type.writeToParcel wrote.
            return Store(parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else StoreType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }
}
