package com.prilanix.pdfreader.ui.main

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.prilanix.pdfreader.model.MyFile
import com.google.android.gms.internal.ads.Lb
import app.database.file.FileDao
import app.database.file.ItemFileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import javax.inject.Inject

class MainViewModel @Inject constructor(
    val fileDao: FileDao,
    val repository: ItemFileBinding,
    val state: Lb,
    application: Application
) :
    AndroidViewModel(application) {

    var fileCount = 0
    var progress = 0
    val settings: U0.f_2 = state.q as U0.f_2
    val searchQuery = MutableStateFlow("")
    /**
     * flatMapLatest drops the previous query's database flow whenever searchQuery changes, so only
     * results for the latest text reach the LiveData.
     */
    val recentFiles = searchQuery.flatMapLatest { query -> fileDao.getRecentFiles(query) }.asLiveData()
    val pinnedFiles = searchQuery.flatMapLatest { query -> fileDao.getFavoritesFiles(query) }.asLiveData()

    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    // Copies the opened document into the app's "PDF" folder and stores or refreshes its database entry.
    suspend fun importFile(uri: Uri): MyFile? {
        val parcelFileDescriptor = withContext(Dispatchers.IO) {
            getApplication<Application>().contentResolver.openFileDescriptor(uri, "r")
        }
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

                // An empty cursor makes moveToFirst false, so the default name stays.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let {
                        // Only the last path component is kept, so the copy always lands directly
                        // in the PDF folder: "a/b.pdf" becomes "b.pdf", and "", "." or ".." keep
                        // the default.
                        fileNameOf(it)?.let { name -> displayName = name }
                    }
                }

            } finally {
                // Runs even when the column lookup or getString throws, so the cursor is always
                // closed.
                cursor?.close()
            }
        } else if (uri.toString().startsWith("file://")) {
            displayName = File(uri.toString()).name
        }

        val myFile: MyFile?


        if (parcelFileDescriptor != null) {

            val pfd: FileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(pfd)

            val file =
                File(getApplication<Application>().getExternalFilesDir("PDF"), displayName)

            val filePath = file.path
            myFile = MyFile(filePath)

            // An existing file with this name is never overwritten; the old copy stays and only
            // its database row is refreshed.
            if (!file.exists()) {
                withContext(Dispatchers.IO) {
                    file.outputStream().use { inputStream.copyTo(it) }
                }
            }

            myFile.name = displayName
            myFile.time = System.currentTimeMillis()

            // The path is the lookup key: the first import inserts a row, later ones update it
            // with the new time.
            val isAlreadyInDatabase = fileDao.getFile(filePath)

            if (isAlreadyInDatabase == null) {
                fileDao.insert(myFile)
            } else {
                fileDao.update(myFile)
            }
        } else {
            // null when the resolver returned no descriptor for the URI.
            myFile = null
        }

        return myFile
    }

    private fun fileNameOf(name: String): String? {
        val base = File(name).name
        return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    fun loadFiles() {
        viewModelScope.launch {
        }
    }

    fun deselectAll() {
        // Both lists must have emitted at least once; otherwise !! throws.
        recentFiles.value!!.let { list ->
            list.forEach { history -> history.isSelected = false }
        }
        pinnedFiles.value!!.let { list ->
            list.forEach { history -> history.isSelected = false }
        }
        progress = 0
        viewModelScope.launch {
        }
    }
}
