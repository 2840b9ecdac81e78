/*
 * Sends an UpdatePageNumber event with the given page index into the viewer view model's events.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerViewModel

class ViewerPageSelector(private val viewModel: ViewerViewModel, private val pageIndex: Int) {
    suspend fun select() {
        viewModel.events.send(UpdatePageNumber(pageIndex))
    }
}
