/*
 * Sends an UpdateIcon event carrying the page index into the viewer view model's events.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerViewModel

class PageIndexNotifier(private val viewModel: ViewerViewModel, private val pageIndex: Int) {
    suspend fun notifyIcon() {
        viewModel.events.send(UpdateIcon(pageIndex))
    }
}
