/*
 * Runs TabListQuery against the tab view model's repository inside one Room database transaction.
 */
package app.pdf.tabs

import androidx.room.withTransaction
import app.pdf.common.TabListQuery
import com.prilanix.pdfreader.ui.tab.TabViewModel

class TabListLoader(private val viewModel: TabViewModel) {
    suspend fun load() {
        val repository = viewModel.repository
        repository.database.withTransaction { TabListQuery(repository, 3)() }
    }
}
