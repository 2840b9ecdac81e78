/*
 * Feeds file lists from the view model's DAO into a flow collector. Each search forwards every
 * list the DAO query emits for the optional query, and transform emits one mapped value.
 */
package app.filelist

import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FileSearchTask(private val model: MainViewModel) {

    /**
     * emitAll suspends until the DAO flow finishes.
     */
    suspend fun searchByName(collector: FlowCollector<List<MyFile>>, query: String?) =
        collector.emitAll(model.fileDao.getRecentFiles(query))

    suspend fun searchFavorites(collector: FlowCollector<List<MyFile>>, query: String?) =
        collector.emitAll(model.fileDao.getFavoritesFiles(query))

    // Maps the latest upstream value and emits the result downstream.
    suspend fun <T, R> transform(collector: FlowCollector<R>, value: T, transformer: suspend (T) -> R) {
        collector.emit(transformer(value))
    }
}
