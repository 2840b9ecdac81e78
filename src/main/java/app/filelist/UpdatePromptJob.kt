package app.filelist

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.SetLaunchCount
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the given launch count, so the rate card comes back once the count climbs to 5 again.
 */
class UpdatePromptJob(
    private val launchCount: Int,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.preferencesRepository.store.edit(SetLaunchCount(launchCount, null) as suspend (MutablePreferences) -> Unit)
    }
}
