/*
 * Renders the first page of a tab entry's PDF into a bitmap and passes it to ThumbnailSaver on the
 * main dispatcher. The file is opened read-only through the content resolver, and the document is
 * opened with the entry's password. The document is closed in finally and the descriptor by use,
 * even when rendering throws.
 */
package app.pdf.tabs

import android.graphics.Bitmap
import android.net.Uri
import com.prilanix.pdfreader.model.TabEntry
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ThumbnailRenderer(private val holder: ContextHolder, private val tabEntry: TabEntry, private val pdfium: PdfiumCore) {
    suspend fun render() {
        val fileDescriptor = holder.context.contentResolver
            .openFileDescriptor(Uri.fromFile(File(tabEntry.path)), "r")
        fileDescriptor!!.use {
            val document = pdfium.newDocument(fileDescriptor, tabEntry.pdfPassword)
            try {
                pdfium.openPage(document, 0)

                // Thumbnail is rendered at a third of the first page's size
                val width = pdfium.getPageWidthPoint(document, 0) / 3
                // Example: a 612 by 792 point page gives a 204 by 264 bitmap, and integer division
                // drops any remainder.
                val height = pdfium.getPageHeightPoint(document, 0) / 3
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                pdfium.renderPageBitmap(document, bitmap, 0, 0, 0, width, height, false)
                withContext(Dispatchers.Main) {
                    ThumbnailSaver(holder, bitmap)()
                }
            } finally {
                pdfium.closeDocument(document)
            }
        }
    }
}
