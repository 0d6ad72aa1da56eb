/*
 * Carries an optional AppsModel and an optional Media across a Parcel. Each field is written as a
 * presence flag, 1 or 0, followed by the object's own fields only when the flag is 1.
 */
package com.file.explorer.file.manager.androidapp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Action(
    var appsModel: AppsModel? = null,
    var media: Media? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action {
                // Reads must follow write order, AppsModel flag and data first, then Media; for
                // example Action(null, m) is written as 0, 1, then m's fields, and read back the
                // same way.
                return Action(
                    source.run {
                        if (readInt() == 0) null else AppsModel.CREATOR.createFromParcel(source)
                    },
                    source.run {
                        if (readInt() == 0) null else Media.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<out Action?> {
                return Array(size) { null }
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        appsModel.let {
            if (it == null) dest.writeInt(0) else dest.run {
                writeInt(1)
                it.writeToParcel(dest, flag)
            }
        }
        media.let {
            if (it == null) dest.writeInt(0) else dest.run {
                writeInt(1)
                it.writeToParcel(dest, flag)
            }
        }

    }
}
