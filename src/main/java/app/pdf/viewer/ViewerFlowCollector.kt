/*
 * Applies each preferences value through ViewerStateApplier.emit, and collectLatest cancels an
 * unfinished apply once newer preferences arrive.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import kotlinx.coroutines.flow.collectLatest

class ViewerFlowCollector(private val fragment: ViewerFragment) {
    suspend fun collectDocument() {
        val preferencesFlow = fragment.viewModel.preferencesFlow
        preferencesFlow.collectLatest(ViewerStateApplier(fragment)::emit)
    }
}
