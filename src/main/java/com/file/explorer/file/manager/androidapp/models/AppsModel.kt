/*
 * Holds an app's uid, package name, name, size, version and icon, and lets it pass through a
 * Parcel. writeToParcel and the CREATOR handle the same fields in the same order, the icon
 * travelling as a Bitmap and coming back as a BitmapDrawable.
 */
package com.file.explorer.file.manager.androidapp.models

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.graphics.drawable.toBitmap

@Keep
data class AppsModel(
    val uid: Int,
    val packageName: String,
    val appName: String,
    val appSize: Long,
    val appVersion: String,
    val appIcon: Drawable
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppsModel> {
            // Each !! throws if a string read back is null; writeToParcel writes non-null
            // properties, so a parcel it produced always has them.
            override fun createFromParcel(source: Parcel) = AppsModel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                BitmapDrawable(Resources.getSystem(), source.readValue(AppsModel::class.java.classLoader) as Bitmap)
            )

            override fun newArray(size: Int): Array<out AppsModel?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    /**
     * Order here is the wire format: uid, packageName, appName, appSize, appVersion, icon (a
     * Drawable can't be parcelled, so the icon goes as its Bitmap).
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(uid)
        dest.writeString(packageName)
        dest.writeString(appName)
        dest.writeLong(appSize)
        dest.writeString(appVersion)
        dest.writeValue(appIcon.toBitmap())

    }
}
