package app.datastore.edit

/**
 * The returned state is marked mutated, even when the block returns this unchanged.
 */
private suspend fun PreferencesState.transformAndMark(
    block: suspend (PreferencesState) -> PreferencesState
): PreferencesState {
    return block(this).apply {
        mutated.set(true)
    }
}
