/*
 * Tracks zoom while rendering. A zoom above the stored scale is saved and hides the controls, and
 * a zoom below it is saved and shows them. An equal zoom, or any zoom while not rendering, changes
 * nothing.
 */
package app.pdf.viewer

import com.prilanix.pdfreader.ui.viewer.ViewerViewModel
import kotlinx.coroutines.delay

class ZoomStateUpdater(private val zoom: Float, private val viewModel: ViewerViewModel) {
    suspend fun update() {
        val previousScale = viewModel.scale
        if (zoom > previousScale && viewModel.isRendering) {
            viewModel.scale = zoom
            viewModel.events.send(ControlsVisibilityEvent.hideControls)
        } else if (zoom < previousScale && viewModel.isRendering) {
            viewModel.scale = zoom
            viewModel.events.send(ControlsVisibilityEvent.showControls)
        }
        // Every call then suspends for 200 ms, whether or not the scale changed.
        delay(200)
    }
}
