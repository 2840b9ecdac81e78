/*
 * Runs as a coroutine block that saves a copy of the file with favorite inverted. The file object
 * passed in is left unchanged.
 */
package app.filelist

import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the file with its favourite flag flipped.
 */
class FavoriteClickTask(
    private val file: MyFile,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fileDao.update(file.copy(favorite = !file.favorite))
    }
}
