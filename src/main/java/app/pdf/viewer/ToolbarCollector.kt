/*
 * Collects the view model's page flow into a ViewerUiStateCollector; collectLatest cancels
 * unfinished handling when a newer page arrives.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import kotlinx.coroutines.flow.collectLatest

class ToolbarCollector(private val fragment: ViewerFragment) {
    suspend fun collectPages() {
        val pageFlow = fragment.viewModel.pageFlow
        pageFlow.collectLatest(ViewerUiStateCollector(fragment, null) as suspend (ViewerEvent) -> Unit)
    }
}
