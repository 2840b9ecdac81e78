/*
 * Declares the typed DataStore keys the settings are stored under: one integer launch count and
 * seven boolean flags. The string names are what is saved on disk, so renaming one leaves values
 * saved under the old name unread. Each Set* lambda writes through exactly one of these keys.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {

    public static final Preferences.Key<Boolean> disableRateMeKey = PreferencesKeys.booleanKey("disable_rate_me");

    /**
     * The only non-boolean key; its value is an Int.
     */
    public static final Preferences.Key<Integer> launchCountKey = PreferencesKeys.intKey("launch_count");

    public static final Preferences.Key<Boolean> bestQualityKey = PreferencesKeys.booleanKey("best_quality");

    public static final Preferences.Key<Boolean> antiAliasingKey = PreferencesKeys.booleanKey("antialiasing");

    public static final Preferences.Key<Boolean> horizontalScrollingKey = PreferencesKeys.booleanKey("horizontal_scrolling");

    public static final Preferences.Key<Boolean> pageNightViewKey = PreferencesKeys.booleanKey("page_night_view");

    public static final Preferences.Key<Boolean> pageFlingKey = PreferencesKeys.booleanKey("page_fling");

    public static final Preferences.Key<Boolean> alwaysScreenOnKey = PreferencesKeys.booleanKey("always_screen_on");
}
