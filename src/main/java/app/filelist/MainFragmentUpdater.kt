/*
 * Reads the first preferences snapshot, stores a launch count one higher, and shows the rate-me
 * card from the fifth launch unless it is disabled. It also wires both prompt buttons to one
 * shared state.
 */
package app.filelist

import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.prefs.SetLaunchCount
import com.prilanix.pdfreader.ui.main.MainFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainFragmentUpdater(private val fragment: MainFragment) {

    suspend fun update() {
        fragment.viewModel.preferencesFlow.first().let {
            val tries = it.launchCount + 1
            val model = fragment.viewModel
            // The write is launched in the view model scope and not awaited, so the card decision
            // uses the locally computed count.
            model.viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                model.preferencesRepository.store.edit(SetLaunchCount(tries, null) as suspend (MutablePreferences) -> Unit)
            }
            // Example: a stored count of 4 gives tries 5, so the card appears.
            if (tries >= 5 && !it.disableRateMe)
                fragment.binding.cardView.visibility = View.VISIBLE
            else
                fragment.binding.cardView.visibility = View.GONE

            // Shared between both prompt buttons.
            val promptState = Ref.IntRef()
            fragment.binding.positiveButton.setOnClickListener(DialogButtonListener(promptState, fragment, 0))
            fragment.binding.negativeButton.setOnClickListener(DialogButtonListener(promptState, fragment, 1))
        }
    }
}
