/*
 * Runs the block on these preferences, then freezes and returns whichever instance the block
 * produced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun MutablePreferences.transformAndMark(
    block: suspend (MutablePreferences) -> MutablePreferences
): MutablePreferences {
    return block(this).apply {
        freeze()
    }
}
