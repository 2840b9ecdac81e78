package com.prilanix.pdfreader.utility;

import requests.AdRequestBuilder;

import ads.AdLoadRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.F_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.w_2;

import com.prilanix.pdfreader.MyApplication;
import com.google.android.gms.internal.ads.S5;

import runtime.Intrinsics;

import app.prefs.AppOpenAdLoadCallback;

import adcontent.FullScreenCallback;

import java.util.Date;

/**
 * Shows an app-open ad when the app starts, tracking the current activity through activity
 * lifecycle callbacks.
 */
public final class AppOpenManager implements F_2, Application.ActivityLifecycleCallbacks {
    public S5 appOpenAd = null;
    public boolean isShowingAd = false;
    public AppOpenAdLoadCallback loadCallback;
    public long loadTimeMillis;

    public MyApplication application;
    public Activity currentActivity;

    /**
     * Does nothing while a fresh ad is held. Otherwise it sends a new request, and the callback
     * stored here receives the result.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAdLoadCallback(this);

        AdRequestBuilder builder = new AdRequestBuilder(17);

        AdLoadRequest request = new AdLoadRequest(builder);

        S5.a(application, "YOUR_APP_OPEN_AD_UNIT_ID", request, loadCallback);
    }

    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            long timeElapsed = (new Date()).getTime() - loadTimeMillis;
            Log.d("AppOpenManager", "wasLoadTimeLessThanNHoursAgo: " + timeElapsed);
            // An ad stays usable for 4 hours after loading: 4 * 3600 * 1000 = 14,400,000 ms.
            return timeElapsed < 4 * 3600 * 1000L;
        } else {
            return false;
        }
    }

    @S_2(w_2.ON_START)
    public final void onStart() {
        // If an ad is already showing, or none is fresh, a load is started instead of a show.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenCallback fullScreenListener = new FullScreenCallback(this, 2);

            // A local copy means the null checks and the calls below all use the same instance.
            S5 currentAd = appOpenAd;
            if (currentAd != null) {
                currentAd.b.o = fullScreenListener;
            }

            // With no started activity, nothing is shown; the ad stays loaded for the next start.
            if (currentActivity != null && currentAd != null) {
                currentAd.b(currentActivity);
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroy clears currentActivity; the next start or resume sets it again.
        currentActivity = null;
    }
}
