/*
 * Calls the fragment's loadPdf with the current entry and the first emitted preferences value,
 * suspending until that value arrives.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import kotlinx.coroutines.flow.first

class TabSetupLoader(private val fragment: ViewerFragment) {
    suspend fun load() {
        val entry = fragment.viewModel.currentEntry
        val preferencesFlow = fragment.viewModel.preferencesFlow
        val preferences = preferencesFlow.first()
            fragment.loadPdf(entry, preferences)
    }
}
