package callbacks

import android.util.Log
import com.github.barteksc.pdfviewer.listener.OnRenderListener

/**
 * The PDF view's render listener; it only logs the first render.
 */
class PdfCallback(private val kind: Int) : OnRenderListener {
    override fun onInitiallyRendered(nbPages: Int) {
        Log.d("ViewerFragment", "onInitiallyRendered: $nbPages pages (kind $kind)")
    }
}
