package app.pdf.tabs

import android.graphics.Bitmap

/**
 * Puts a rendered page-1 bitmap into the row's thumbnail.
 */
class ThumbnailSaver(private val owner: ContextHolder, private val bitmap: Bitmap) {
    operator fun invoke() {
        owner.binding.thumbnail.setImageBitmap(bitmap)
    }
}
