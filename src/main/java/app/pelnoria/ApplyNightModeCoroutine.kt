package app.pelnoria

import app.prefs.SetPageNightView

import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaViewModel

import scopes.WorkScope

import storage.KeyValueStore

import stores.update

// Saves the switch value through the settings store.
class ApplyNightModeCoroutine(
    val model: PelnoRiaViewModel,
    val enabled: Boolean
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        // Writes enabled as the page night-view preference. invoke returns only after update
        // returns.
        update(model.repository.store as KeyValueStore, SetPageNightView(enabled, null))
    }
}
