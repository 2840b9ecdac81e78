@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences as PreferencesState

/**
 * The returned state is marked mutated, even when the block returns this unchanged.
 */
private suspend fun PreferencesState.transformAndMark(
    block: suspend (PreferencesState) -> PreferencesState
): PreferencesState {
    return block(this).apply {
        freeze()
    }
}
