/*
 * Renders the first PDF page at a third of its point size into a bitmap and passes the bitmap to
 * the thumbnail coroutine on the main thread. PdfRenderTask runs it on the IO dispatcher and
 * ignores any Exception it throws.
 */
package app.filelist

import android.graphics.Bitmap
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import com.prilanix.pdfreader.model.MyFile
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfThumbnailTask(
    private val adapter: FileAdapter,
    private val file: MyFile,
    private val pdfiumCore: PdfiumCore,
    private val holder: FileViewHolder
) {

    suspend fun run() {
        val fd = adapter.context.contentResolver.openFileDescriptor(File(file.path).toUri(), "r")
        fd!!.use {
            val pdfDocument = pdfiumCore.newDocument(fd, null)
            try {
                pdfiumCore.openPage(pdfDocument, 0)

                // Integer division: a 612 by 792 point page gives a 204 by 264 bitmap.
                val width = pdfiumCore.getPageWidthPoint(pdfDocument, 0) / 3
                val height = pdfiumCore.getPageHeightPoint(pdfDocument, 0) / 3
                val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height, false)

                withContext(Dispatchers.Main) {
                    @Suppress("UNCHECKED_CAST")
                    (app.filelist.ThumbnailLoadCoroutine(adapter, bitmap, holder, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            } finally {
                // Closing in finally frees the document even if rendering fails, and use then
                // closes the descriptor.
                pdfiumCore.closeDocument(pdfDocument)
            }
        }
    }
}
