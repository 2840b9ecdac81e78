/*
 * Describes one file as a Room row keyed by path and passes it between Android components as a
 * Parcelable; isSelected is parceled but not stored.
 */
package com.prilanix.pdfreader.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "my_file_table")
data class MyFile(
    @PrimaryKey
    val path: String,
    var time: Long = 0,
    var fileSize: String = "0",
    var name: String = "file",
    var favorite: Boolean = false,
    @Ignore
    var isSelected : Boolean = false
) : Parcelable {

    /**
     * Offers a constructor with only the stored columns, for Room to use, and fixes isSelected to
     * false.
     */
    constructor(path: String, time: Long, fileSize: String, name: String, favorite: Boolean) : this(path,time,fileSize,name,favorite,false)

    // Parcelable by hand (the build has no parcelize plugin), every field in constructor order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(time)
        dest.writeString(fileSize)
        dest.writeString(name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyFile> {
            // Reads follow write order, and the !! calls hold because path, fileSize and name are
            // non-null, so they are never written as null.
            override fun createFromParcel(source: Parcel) = MyFile(
                source.readString()!!, source.readLong(), source.readString()!!, source.readString()!!,
                source.readInt() != 0, source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MyFile>(size)
        }
    }

}
