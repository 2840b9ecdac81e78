package com.prilanix.pdfreader

import androidx.startup.InitializationProvider
import com.prilanix.pdfreader.ui.main.MainFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every ad load meets the stand-in's "no ad" and the app goes on without one. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @get:Rule
    val closing = AppRun.Closing()

    @Test
    fun theAppStartsOpensAPdfAndReturnsWithNoAd() {
        // The app's process lifecycle, which asks for the app-open ad on start, is set up by this provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.prilanix.pdfreader.androidx-startup")
        val app = AppRun.start()
        val manager = (app.activity.application as MyApplication).appOpenManager
        app.waitUntil { manager.loadCallback != null }
        app.settle(300)
        assertNull(manager.appOpenAd)
        assertNull(app.activity.interstitialAd)

        app.pick(TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, "ad.pdf"), 1))
        app.viewer(1)
        app.activity.onBackPressedDispatcher.onBackPressed()
        val main = app.shown<MainFragment>()
        assertNotNull(main.adView)
        assertNull(app.activity.interstitialAd)
    }
}
