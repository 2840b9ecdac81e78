/*
 * Receives the outcome of an app-open ad load and passes it to the AppOpenManager it was built
 * with. On success it writes the ad, then the current wall-clock time in milliseconds, into that
 * manager's public fields.
 */
package app.prefs;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prilanix.pdfreader.utility.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        Intrinsics.checkNotNullParameter(loadedAd, "ad");
        appOpenManager.appOpenAd = loadedAd;
        appOpenManager.loadTimeMillis = new Date().getTime();
    }

    /**
     * Failure is ignored, so any ad and load time stored earlier stay as they were.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
