package viewer

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.pdf.viewer.ViewerPageLoader
import app.pdf.viewer.ZoomStateUpdater
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import kotlinx.coroutines.launch

/**
 * The PDF view's load, page-change and page-scroll listener for ViewerFragment.
 */
class Listener(private val fragment: ViewerFragment) :
    OnLoadCompleteListener, OnPageChangeListener, OnPageScrollListener {

    override fun loadComplete(nbPages: Int) {
        Log.d("ViewerFragment", "loadComplete: $nbPages")
    }

    // The page read is kept in the current entry and saved with its tab.
    override fun onPageChanged(page: Int, pageCount: Int) {
        val viewModel = fragment.viewModel
        val entry = viewModel.currentEntry.copy(pageNumber = page, totalPages = pageCount)
        viewModel.currentEntry = entry
        viewModel.viewModelScope.launch { ViewerPageLoader(viewModel, entry, page, pageCount).load() }
    }

    // One update at a time: ZoomStateUpdater holds the job for 200 ms after each change.
    override fun onPageScrolled(page: Int, positionOffset: Float) {
        val viewModel = fragment.viewModel
        if (viewModel.zoomUpdateJob?.isActive == true) return
        viewModel.zoomUpdateJob = viewModel.viewModelScope.launch { ZoomStateUpdater(positionOffset, viewModel).update() }
    }
}
