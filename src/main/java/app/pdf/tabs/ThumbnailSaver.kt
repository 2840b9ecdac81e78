package app.pdf.tabs

import android.graphics.Bitmap

/**
 * Puts a rendered page-1 bitmap into the row's thumbnail.
 */
class ThumbnailSaver(private val holder: ContextHolder, private val bitmap: Bitmap) {
    operator fun invoke() {
        holder.binding.thumbnail.setImageBitmap(bitmap)
    }
}
