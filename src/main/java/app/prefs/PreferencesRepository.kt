package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

// The settings store and its values read as one UserPreferences snapshot per change.
@Singleton
class PreferencesRepository @Inject constructor(val store: DataStore<Preferences>) {

    // A key never written reads as its default: launch count 0, anti-aliasing on, every other flag off.
    val preferencesFlow: Flow<UserPreferences> = store.data.map { preferences ->
        UserPreferences(
            preferences[PreferenceKeys.launchCountKey] ?: 0,
            preferences[PreferenceKeys.disableRateMeKey] ?: false,
            preferences[PreferenceKeys.bestQualityKey] ?: false,
            preferences[PreferenceKeys.antiAliasingKey] ?: true,
            preferences[PreferenceKeys.horizontalScrollingKey] ?: false,
            preferences[PreferenceKeys.pageNightViewKey] ?: false,
            preferences[PreferenceKeys.pageFlingKey] ?: false,
            preferences[PreferenceKeys.alwaysScreenOnKey] ?: false
        )
    }
}
