/*
 * As a coroutine body, writes enabled into the view model's preferences store through a
 * SetPageNightView edit block.
 */
package app.pelnoria

import app.prefs.SetPageNightView

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel

import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences

import androidx.datastore.preferences.core.edit

// Saves the switch value through the settings store.
class ApplyNightModeCoroutine(
    val model: PelnoRiaViewModel,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast lets the block object serve as edit's transform, and edit suspends until the
        // new preferences are written.
        model.repository.store.edit(SetPageNightView(enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}
