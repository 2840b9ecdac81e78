/*
 * Keeps the main screen's state: the shown tab, a count of selected files, and two LiveData lists,
 * recent and pinned, that query the file DAO again each time searchQuery changes. Opening a URI
 * goes through importFile, which finds a display name, copies the content into app-specific
 * storage and inserts or updates the DAO row, then passes the result to FileClickTask. Selection
 * lives on each MyFile's isSelected flag plus selectedCount, which onFileSelectionChanged and
 * deselectAll keep in step. deleteSelected takes the selected files from the list picked by
 * currentTab, and one-off events go out through eventChannel and are read through eventFlow.
 */
package com.prilanix.pdfreader.ui.main

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.prilanix.pdfreader.model.MyFile
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.PreferencesRepository
import app.prefs.SetDisableRateMe
import app.database.file.FileDao
import app.database.file.TabDao
import app.filelist.ClearSelection
import app.filelist.FileClickTask
import app.filelist.SelectedFilesTask
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    val fileDao: FileDao,
    val repository: TabDao,
    val preferencesRepository: PreferencesRepository,
    application: Application
) :
    AndroidViewModel(application) {

    /**
     * 0 means the recent list; in deleteSelected any other value means the pinned list.
     */
    @JvmField
    var currentTab = 0
    /**
     * Changed here by plus or minus one in onFileSelectionChanged and reset to 0 in deselectAll.
     */
    var selectedCount = 0
    val preferencesFlow = preferencesRepository.preferencesFlow
    /**
     * Starts empty; each new value restarts both file queries below.
     */
    val searchQuery = MutableStateFlow("")
    /**
     * flatMapLatest cancels the flow for the previous query when a new one arrives, and asLiveData
     * collects only while the LiveData has an active observer.
     */
    @JvmField
    val recentFiles = searchQuery.flatMapLatest { query -> fileDao.getRecentFiles(query) }.asLiveData()
    @JvmField
    val pinnedFiles = searchQuery.flatMapLatest { query -> fileDao.getFavoritesFiles(query) }.asLiveData()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to one collector only.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    // Copies the opened document into the app's "PDF" folder and stores or refreshes its database entry.
    suspend fun importFile(uri: Uri): MyFile? {
        // Opened on the IO dispatcher; a null result makes the whole import return null below.
        val parcelFileDescriptor = withContext(Dispatchers.IO) {
            getApplication<Application>().contentResolver.openFileDescriptor(uri, "r")
        }
        // Kept when no usable name is found, so such imports share the path "PDF/Undefined".
        var displayName = "Undefined"

        if (uri.toString().startsWith("content://")) {

            var cursor: Cursor? = null
            try {
                cursor =
                    getApplication<Application>().contentResolver.query(
                        uri,
                        null,
                        null,
                        null,
                        null
                    )

                // moveToFirst is false for an empty cursor, which leaves the default name in
                // place.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let {
                        // For example "docs/a.pdf" becomes "a.pdf", while "", "." or ".." leave
                        // displayName unchanged.
                        fileNameOf(it)?.let { name -> displayName = name }
                    }
                }

            } finally {
                // Runs even when the query or read throws, so the cursor is never left open here.
                cursor?.close()
            }
        } else if (uri.toString().startsWith("file://")) {
            displayName = File(uri.toString()).name
        }

        val myFile: MyFile?


        if (parcelFileDescriptor != null) {

            val pfd: FileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(pfd)

            // The path depends only on the display name, so importing the same name again targets
            // the same file.
            val file =
                File(getApplication<Application>().getExternalFilesDir("PDF"), displayName)

            val filePath = file.path
            myFile = MyFile(filePath)

            // The copy is always written, so a file of the same name, or one whose earlier copy
            // failed midway, takes the new content; the stream and descriptor are closed after it.
            withContext(Dispatchers.IO) {
                parcelFileDescriptor.use { inputStream.use { input -> file.outputStream().use { input.copyTo(it) } } }
            }

            myFile.name = displayName
            myFile.time = System.currentTimeMillis()

            // The path is the lookup key: a new path inserts a row, an existing one keeps its
            // stored fields and only gets the new time.
            val isAlreadyInDatabase = fileDao.getFile(filePath)

            if (isAlreadyInDatabase == null) {
                fileDao.insert(myFile)
            } else {
                fileDao.update(isAlreadyInDatabase.copy(time = myFile.time))
            }
        } else {
            myFile = null
        }

        return myFile
    }

    /**
     * Strips any directory part so the name cannot point outside the "PDF" folder; returns null
     * for names that are empty or only "." or "..".
     */
    private fun fileNameOf(name: String): String? {
        val base = File(name).name
        return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    // Opens a file given by URI (picker result or ACTION_VIEW): it is imported, then opened as a tab.
    fun openFile(uri: Uri) {
        viewModelScope.launch {
            // The import runs first in this coroutine; FileClickTask is invoked with the same
            // scope only when it returned a file.
            importFile(uri)?.let { FileClickTask(it, this@MainViewModel).invoke(this) }
        }
    }

    fun onFileSelectionChanged(file: MyFile, isSelected: Boolean) {
        file.isSelected = isSelected
        if (isSelected) selectedCount++ else selectedCount--
    }

    // Deletes the selected files of the shown list.
    fun deleteSelected() {
        // Copies the visible list's selected items into a new ArrayList; a list not yet loaded
        // counts as empty.
        val files = ArrayList((if (currentTab == 0) recentFiles else pinnedFiles).value.orEmpty().filter { it.isSelected })
        // SelectedFilesTask is passed as the coroutine body itself and runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = SelectedFilesTask(this, files))
    }

    // Ends the rate card for good.
    @Suppress("UNCHECKED_CAST")
    fun disableRateMe() {
        viewModelScope.launch {
            // DataStore edit is a suspend call that applies the transform as one write.
            preferencesRepository.store.edit(SetDisableRateMe(2, null) as suspend (MutablePreferences) -> Unit)
        }
    }

    fun deselectAll() {
        // Both lists are cleared whatever tab is shown, then the count is reset; the event is sent
        // from a coroutine because send suspends until it is received.
        recentFiles.value!!.let { list ->
            list.forEach { history -> history.isSelected = false }
        }
        pinnedFiles.value!!.let { list ->
            list.forEach { history -> history.isSelected = false }
        }
        selectedCount = 0
        viewModelScope.launch {
            eventChannel.send(ClearSelection.INSTANCE)
        }
    }
}
