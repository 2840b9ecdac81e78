package app.filelist

import android.net.Uri
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the fragment to share the selected files' URIs.
 */
class SelectedUrisTask(
    private val viewModel: MainViewModel,
    private val uriList: ArrayList<Uri>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(ShareSelectedFiles(uriList))
    }
}
