/*
 * Saves one tab entry by running TabEntryWrite with the view model's repository inside a single
 * Room database transaction.
 */
package app.pdf.tabs

import androidx.room.withTransaction
import app.pdf.data.TabEntryWrite
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.tab.TabViewModel

class TabEntrySaver(private val viewModel: TabViewModel, private val tabEntry: TabEntry) {
    suspend fun save() {
        val repository = viewModel.repository
        repository.database.withTransaction { TabEntryWrite(repository, tabEntry, 1)() }
    }
}
