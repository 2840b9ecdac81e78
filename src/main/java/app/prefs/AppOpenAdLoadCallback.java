package app.prefs;

import aderror.LoadError;
import adload.LoadCallback;
import com.prilanix.pdfreader.utility.AppOpenManager;
import com.google.android.gms.internal.ads.S5;
import runtime.NullChecks;

import java.util.Date;

public final class AppOpenAdLoadCallback extends LoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The cast runs before the null check, so a loaded object of another type throws
        // ClassCastException instead.
        S5 ad = (S5) loadedAd;
        NullChecks.checkParameter(ad, "ad");
        appOpenManager.appOpenAd = ad;
        // Stamped in epoch milliseconds right after the ad is stored. A failed load changes
        // neither the previous ad nor its time.
        appOpenManager.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
    }
}
