package app.prefs;

import app.datastore.edit.PreferenceKey;

/**
 * These key names are the strings values are saved under. Renaming one leaves values already saved
 * under the old name unread.
 */
public abstract class PreferenceKeys {

    public static final PreferenceKey disableRateMeKey = new PreferenceKey("disable_rate_me");

    /**
     * The only non-boolean key; it is written with an Integer value.
     */
    public static final PreferenceKey launchCountKey = new PreferenceKey("launch_count");

    public static final PreferenceKey bestQualityKey = new PreferenceKey("best_quality");

    public static final PreferenceKey antiAliasingKey = new PreferenceKey("antialiasing");

    public static final PreferenceKey horizontalScrollingKey = new PreferenceKey("horizontal_scrolling");

    public static final PreferenceKey pageNightViewKey = new PreferenceKey("page_night_view");

    public static final PreferenceKey pageFlingKey = new PreferenceKey("page_fling");

    public static final PreferenceKey alwaysScreenOnKey = new PreferenceKey("always_screen_on");
}
