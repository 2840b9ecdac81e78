@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Collections

private suspend inline fun MutablePreferences.copyAndTransform(
    block: suspend MutablePreferences.() -> Unit
): MutablePreferences {

    // Work on a separate copy of the current entries.
    val copy = MutablePreferences(
        preferencesMap = Collections.unmodifiableMap(preferencesMap).toMutableMap(),
        startFrozen = false
    )

    // Let the block edit the copy, then return the copy itself.
    return copy.apply { block(copy) }

}
