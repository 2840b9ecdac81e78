/*
 * Passes each view model event, in order, to the fragment's handler while observe suspends.
 */
package app.filelist

import com.prilanix.pdfreader.ui.main.MainFragment

class MainFragmentObserver(private val fragment: MainFragment) {

    suspend fun observe() {
        fragment.viewModel.eventFlow.collect { event ->
            fragment.handleEvent(event)
        }
    }
}
