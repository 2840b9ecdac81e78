/*
 * Applies each emitted UserPreferences to the viewer. It stores isHorizontalScrolling in
 * hasPendingLoad, sets or clears the window's keep-screen-on flag, and then reloads the current
 * entry with the new preferences.
 */
package app.pdf.viewer

import android.util.Log
import android.view.WindowManager
import app.prefs.UserPreferences
import com.prilanix.pdfreader.ui.MainActivity
import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import kotlinx.coroutines.flow.FlowCollector

class ViewerStateApplier(private val fragment: ViewerFragment) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        fragment.viewModel.hasPendingLoad = value.isHorizontalScrolling
        // If the activity is null or is not a MainActivity, the cast throws. The message is
        // logged, the screen flag is left unchanged, and the reload below still runs.
        try {
            if (value.isAlwaysOn) {
                (fragment.activity as MainActivity).window.apply {
                    addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    )
                }
            } else {
                (fragment.activity as MainActivity).window.apply {
                    clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    )
                }
            }
        } catch (e:Exception){
            Log.d("ViewerFragment", "onViewCreated: " + e.message)
        }
        fragment.loadPdf(fragment.viewModel.currentEntry, value)
    }
}
