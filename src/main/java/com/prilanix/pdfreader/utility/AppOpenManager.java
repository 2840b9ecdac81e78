/*
 * Shows an app-open ad whenever the whole process comes to the foreground. Activity callbacks keep
 * currentActivity pointing at the most recently started or resumed activity, and the process
 * ON_START event calls onStart. onStart shows the cached ad when none is showing and the ad is
 * under four hours old, and otherwise asks for a new one through loadAd. AppOpenAdLoadCallback and
 * AdContentCallback are each handed this manager.
 */
package com.prilanix.pdfreader.utility;

import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prilanix.pdfreader.MyApplication;
import com.prilanix.pdfreader.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppOpenAdLoadCallback;

import ads.AdContentCallback;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;
    public AppOpenAdLoadCallback loadCallback;
    public long loadTimeMillis;

    public MyApplication application;
    public Activity currentActivity;

    // Follows the activities for currentActivity and the whole process for onStart.
    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early while a fresh ad is cached; a cached ad older than four hours falls
        // through and a new one is requested.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAdLoadCallback(this);

        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(application, application.getString(R.string.app_open_ad_unit_id), request, loadCallback);
    }

    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            long timeElapsed = (new Date()).getTime() - loadTimeMillis;
            Log.d("AppOpenManager", "wasLoadTimeLessThanNHoursAgo: " + timeElapsed);
            // 4 * 3600 * 1000 is 14,400,000 ms, four hours: an ad loaded 3 h 59 min ago is
            // available, one loaded exactly 4 h ago is not.
            return timeElapsed < 4 * 3600 * 1000L;
        } else {
            return false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // When an ad is already showing, this branch is skipped and loadAd runs, which returns at
        // once if the cached ad is still fresh.
        if (!isShowingAd && isAdAvailable()) {
            AdContentCallback fullScreenListener = new AdContentCallback(this, 2);

            AppOpenAd currentAd = appOpenAd;
            if (currentAd != null) {
                currentAd.setFullScreenContentCallback(fullScreenListener);
            }

            // Nothing is shown while currentActivity is null, for example after a destroyed
            // activity cleared it.
            if (currentActivity != null && currentAd != null) {
                currentAd.show(currentActivity);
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
        // Set on both start and resume so the ad is shown over whichever activity reached the
        // foreground last.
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
        // Cleared when any activity is destroyed, not only the one currently stored.
        currentActivity = null;
    }
}
