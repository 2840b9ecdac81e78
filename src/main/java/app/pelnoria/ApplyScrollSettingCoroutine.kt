package app.pelnoria

import app.prefs.SetHorizontalScrolling

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel

import scopes.WorkScope

import storage.KeyValueStore

import stores.update

// Saves the switch value through the settings store.
class ApplyScrollSettingCoroutine(
    val model: PelnoRiaViewModel,
    val enabled: Boolean
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        // Writes enabled as the horizontal-scrolling preference. invoke returns only after update
        // returns.
        update(model.repository.store as KeyValueStore, SetHorizontalScrolling(enabled, null))
    }
}
