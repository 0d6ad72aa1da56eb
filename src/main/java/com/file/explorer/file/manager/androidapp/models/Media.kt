package com.file.explorer.file.manager.androidapp.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Media(
    val id: Long,
    var uri: Uri,
    var path: String,
    var name: String,
    var title: String,
    var size: String,
    var mimeType: String,
    var date: String,
    @PrimaryKey(autoGenerate = true)
    var did: Long = 0,
    var dateAdded: String = "",
    var albumId: Long = 0,
    var artistId: Long = 0,
    var favorite: Boolean = false,
    var trashed: Boolean = false,
    var recent: Boolean = false,
    var isSelect: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here needs a matching read at the same position in createFromParcel, or
     * every later value is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(uri, flags)
        out.writeString(path)
        out.writeString(name)
        out.writeString(title)
        out.writeString(size)
        out.writeString(mimeType)
        out.writeString(date)
        out.writeLong(did)
        out.writeString(dateAdded)
        out.writeLong(albumId)
        out.writeLong(artistId)
        out.writeInt(if (favorite) 1 else 0)
        out.writeInt(if (trashed) 1 else 0)
        out.writeInt(if (recent) 1 else 0)
        out.writeInt(if (isSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                val id = parcel.readLong()
                // The !! reads mean a parcel holding a null uri or string throws a
                // NullPointerException instead of producing a Media.
                val uri = parcel.readParcelable<Uri>(Media::class.java.classLoader)!!
                val path = parcel.readString()!!
                val name = parcel.readString()!!
                val title = parcel.readString()!!
                val size = parcel.readString()!!
                val mimeType = parcel.readString()!!
                val date = parcel.readString()!!
                val media = Media(id, uri, path, name, title, size, mimeType, date)
                media.did = parcel.readLong()
                media.dateAdded = parcel.readString()!!
                media.albumId = parcel.readLong()
                media.artistId = parcel.readLong()
                // Any nonzero int reads as true, which matches the 1 or 0 written in
                // writeToParcel.
                media.favorite = parcel.readInt() != 0
                media.trashed = parcel.readInt() != 0
                media.recent = parcel.readInt() != 0
                media.isSelect = parcel.readInt() != 0
                return media
            }

            // Returns an array of the requested size whose slots all start as null.
            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }
}
