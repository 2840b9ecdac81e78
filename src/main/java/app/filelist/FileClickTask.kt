package app.filelist

import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Opens a listed file as a tab: an existing tab for the path is reused (it keeps its page), else a
 * new one is made; the tab is saved and the viewer is asked for.
 */
class FileClickTask(
    private val file: MyFile,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tabEntry = viewModel.repository.getAll().first().find { it.path == file.path }
            ?: TabEntry(file.path, System.currentTimeMillis(), 0, file.fileSize, file.name)
        viewModel.repository.insert(tabEntry)
        viewModel.eventChannel.send(NavigateToViewFragment(tabEntry))
    }
}
