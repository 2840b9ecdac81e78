/*
 * Hosts the app's navigation graph and keeps one interstitial ad slot for other screens to read.
 * onCreate inflates the layout, takes the NavController from the nav host fragment and starts the
 * first ad load. Each load's callback either stores the ad or clears the field, so interstitialAd
 * reflects the last load that finished. Up navigation goes to the controller first.
 */
package com.prilanix.pdfreader.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prilanix.pdfreader.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var navController: NavController

    // Set when an interstitial has loaded; the viewer shows it. Stays null while no ad is available.
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The nav host is declared in activity_main, so it can only be found after setContentView
        // has run.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("MainActivity", "Interstitial not loaded: " + error.message)
                    // A failed load also drops any ad kept from an earlier load.
                    interstitialAd = null
                }
            })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the activity's own up handling when the controller has nowhere to go up
        // to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
