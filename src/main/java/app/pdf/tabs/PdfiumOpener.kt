/*
 * Renders a thumbnail for one tab entry. It builds a PdfiumCore from the held context and runs
 * ThumbnailRenderer on the IO dispatcher.
 */
package app.pdf.tabs

import com.prilanix.pdfreader.model.TabEntry
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfiumOpener(private val holder: ContextHolder, private val tabEntry: TabEntry) {
    suspend fun open() {
        val core = PdfiumCore(holder.context)
        // Exceptions from rendering end here, so open() returns normally.
        try {
            withContext(Dispatchers.IO) {
                ThumbnailRenderer(holder, tabEntry, core).render()
            }
        } catch (e: Exception) {
            // A thumbnail that cannot be rendered is skipped.
        }
    }
}
