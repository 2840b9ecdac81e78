/*
 * As a coroutine body, writes enabled into the view model's preferences store through a
 * SetAlwaysScreenOn edit block.
 */
package app.pelnoria

import app.prefs.SetAlwaysScreenOn

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel

import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.MutablePreferences

import androidx.datastore.preferences.core.edit

// Saves the switch value through the settings store.
class ApplyZoomSettingCoroutine(
    val model: PelnoRiaViewModel,
    val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // DataStore serializes this edit with any others, and the call suspends until the new
        // value is persisted.
        model.repository.store.edit(SetAlwaysScreenOn(enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}
