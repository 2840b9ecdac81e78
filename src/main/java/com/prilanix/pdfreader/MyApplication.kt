/*
 * Starts the app: initialises the Mobile Ads SDK, then creates the AppOpenManager that the
 * application holds for its whole life; Hilt generates the base class.
 */
package com.prilanix.pdfreader

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.prilanix.pdfreader.utility.AppOpenManager
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
        appOpenManager = AppOpenManager(this)
    }
}
