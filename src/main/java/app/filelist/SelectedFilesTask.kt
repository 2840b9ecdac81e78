/*
 * Runs as a coroutine block that deletes the chosen rows in one call, then resets the count and
 * tells the fragment to end the selection.
 */
package app.filelist

import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the selected files' rows, then ends the selection.
 */
class SelectedFilesTask(
    private val viewModel: MainViewModel,
    private val files: ArrayList<MyFile>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileDao.delete(files)
        // Reached only after delete returns, so a delete that throws leaves the count and the
        // selection as they were.
        viewModel.selectedCount = 0
        viewModel.eventChannel.send(ClearSelection.INSTANCE)
    }
}
