package com.prilanix.pdfreader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality covers every field, so entries with the same path but different pages are unequal.
 */
@Parcelize
data class TabEntry(
    val path: String,
    var time: Long = 0,
    var totalPages: Int = 0,
    var fileSize: String = "0",
    var name: String = "file",
    var pageNumber: Int = 0,
    val pdfPassword: String? = null,
    val isPasswordProtected : Boolean = false
) : Parcelable
