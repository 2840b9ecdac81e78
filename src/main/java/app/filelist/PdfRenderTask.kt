package app.filelist

import com.prilanix.pdfreader.model.MyFile
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfRenderTask(
    private val adapter: FileAdapter,
    private val file: MyFile,
    private val holder: FileViewHolder
) : suspend (CoroutineScope) -> Unit {

    // FileAdapter launches this task as its coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * A new PdfiumCore is built on every call. Any exception from the thumbnail work is swallowed,
     * so the row stays without a preview.
     */
    suspend fun run() {
        val pdfiumCore = PdfiumCore(adapter.context)
        try {
            withContext(Dispatchers.IO) {
                val task = PdfThumbnailTask(adapter, file, pdfiumCore, holder)
                task.run()
            }
        } catch (e: Exception) {
            // The thumbnail is simply left out when the file can't be rendered.
        }
    }
}
