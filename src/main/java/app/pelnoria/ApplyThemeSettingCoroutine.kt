package app.pelnoria

import app.prefs.SetBestQuality

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel

import scopes.WorkScope

import storage.KeyValueStore

import stores.update

// Saves the switch value through the settings store.
class ApplyThemeSettingCoroutine(
    val model: PelnoRiaViewModel,
    val enabled: Boolean
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        // Writes enabled as the best-quality preference. invoke returns only after update returns.
        update(model.repository.store as KeyValueStore, SetBestQuality(enabled, null))
    }
}
