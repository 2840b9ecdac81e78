package com.prilanix.pdfreader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFile(
    val path: String,
    var time: Long = 0,
    var fileSize: String = "0",
    var name: String = "file",
    var favorite: Boolean = false,
    var isSelected : Boolean = false
) : Parcelable {

    /**
     * Five-argument form for callers that omit the selection flag; isSelected starts false.
     */
    constructor(path: String, time: Long, fileSize: String, name: String, favorite: Boolean) : this(path,time,fileSize,name,favorite,false)

}
