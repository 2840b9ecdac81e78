/*
 * Opens a read-only file descriptor for the URI through the app's content resolver. On any
 * exception it sends a toast event and returns null instead of throwing.
 */
package app.filelist

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.prilanix.pdfreader.ui.main.MainViewModel

class OpenUriDescriptorTask(
    private val model: MainViewModel,
    private val uri: Uri
) {

    suspend fun open(): ParcelFileDescriptor? {
        return try {
            model.getApplication<android.app.Application>().contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            model.eventChannel.send(ShowToast("Can't open file, make sure you have given the proper permissions to this app."))
            null
        }
    }
}
