@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences as PreferencesState
import java.util.Collections

private suspend inline fun PreferencesState.copyAndTransform(
    block: suspend PreferencesState.() -> Unit
): PreferencesState {

    // Work on a separate copy of the current entries.
    val copy = PreferencesState(
        preferencesMap = Collections.unmodifiableMap(preferencesMap).toMutableMap(),
        startFrozen = false
    )

    // Let the block edit the copy, then return the copy itself.
    return copy.apply { block(copy) }

}
