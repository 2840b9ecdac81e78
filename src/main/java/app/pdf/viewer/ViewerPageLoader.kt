/*
 * Runs TabEntryWrite for the tab entry in one Room transaction, then sends UpdatePageChangeViews
 * with the page and page count.
 */
package app.pdf.viewer

import androidx.room.withTransaction
import app.pdf.data.TabEntryWrite
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.viewer.ViewerViewModel

class ViewerPageLoader(private val viewModel: ViewerViewModel, private val tabEntry: TabEntry, private val page: Int, private val pageCount: Int) {
    suspend fun load() {
        val repository = viewModel.repository
        repository.database.withTransaction { TabEntryWrite(repository, tabEntry, 2)() }
        // This is sent only after the transaction finishes, so a throwing write sends no event.
        viewModel.events.send(UpdatePageChangeViews(page, pageCount))
    }
}
