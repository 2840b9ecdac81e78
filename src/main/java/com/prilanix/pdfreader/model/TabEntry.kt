/*
 * Describes a tab as a Room row in tab_table keyed by path, holding page count, page number and an
 * optional password, and passes it between Android components as a Parcelable.
 */
package com.prilanix.pdfreader.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_table")
data class TabEntry(
    @PrimaryKey
    val path: String,
    var time: Long = 0,
    var totalPages: Int = 0,
    var fileSize: String = "0",
    var name: String = "file",
    var pageNumber: Int = 0,
    val pdfPassword: String? = null,
    val isPasswordProtected : Boolean = false
) : Parcelable
{

    // Parcelable by hand (the build has no parcelize plugin), every field in constructor order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(time)
        dest.writeInt(totalPages)
        dest.writeString(fileSize)
        dest.writeString(name)
        dest.writeInt(pageNumber)
        // pdfPassword may be null, and writeString accepts null, so the reader takes this value
        // without !!.
        dest.writeString(pdfPassword)
        // The flag is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isPasswordProtected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabEntry> {
            // Arguments follow write order: path, time, totalPages, fileSize, name, pageNumber,
            // password, then flag. Swapping two reads of the same type would silently mix fields.
            override fun createFromParcel(source: Parcel) = TabEntry(
                source.readString()!!, source.readLong(), source.readInt(), source.readString()!!,
                source.readString()!!, source.readInt(), source.readString(), source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<TabEntry>(size)
        }
    }
}
