/*
 * Hands the injected preferences repository and its user-preferences flow to the settings sheet;
 * the flow is read from the repository once, at construction.
 */
package com.prilanix.pdfreader.ui.dialogs.pelnoria

import androidx.lifecycle.ViewModel
import app.prefs.PreferencesRepository
import app.prefs.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class PelnoRiaViewModel @Inject constructor(val repository: PreferencesRepository) : ViewModel() {

    val settingsFlow: Flow<UserPreferences> = repository.preferencesFlow
}
