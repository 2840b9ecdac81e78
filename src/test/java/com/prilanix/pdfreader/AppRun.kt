@file:OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)

package com.prilanix.pdfreader

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.PreferencesStoreKt
import com.prilanix.pdfreader.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import com.prilanix.pdfreader.ui.viewer.ViewerFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does and lets the main looper and Room's threads run. */
class AppRun private constructor(val controller: ActivityController<MainActivity>) {

    val activity: MainActivity get() = controller.get()

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val nav: NavController get() = navHost.navController

    /** The shown destination's fragment, or a shown dialog of type [T], once it has a view. */
    inline fun <reified T : Fragment> shown(millis: Long = 5000): T {
        waitUntil(millis) { navHost.childFragmentManager.fragments.any { it is T && it.isAdded && it.view != null } }
        return navHost.childFragmentManager.fragments.last { it is T && it.isAdded } as T
    }

    /** The viewer, once it has rendered a document of [pages] pages. */
    fun viewer(pages: Int): ViewerFragment {
        val viewer = shown<ViewerFragment>()
        waitUntil(15000) { viewer.binding.pdfView.pageCount == pages }
        return viewer
    }

    /** Imports [pdf] as the system picker's answer to the main screen's request 3222; the viewer opens it. */
    @Suppress("DEPRECATION")
    fun pick(pdf: File) {
        if (nav.currentDestination?.id != R.id.mainFragment) {
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { nav.currentDestination?.id == R.id.mainFragment }
        }
        shown<com.prilanix.pdfreader.ui.main.MainFragment>()
            .onActivityResult(3222, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
    }

    /** Runs the main looper, its clock moving on, until [condition] holds, failing after [millis]. */
    fun waitUntil(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            assertTrue("condition not reached in $millis ms", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper, its clock moving on, for [millis], for work that has no visible end. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Ends the test's apps as the system ends an activity, so that no viewer goes on decoding into the next
     * test (whose looper reset has stopped its render thread), and clears the settings that the test stored.
     */
    class Closing : ExternalResource() {
        override fun after() {
            started.forEach { it.close() }
            started.clear()
            editSettings { it.clear() }
        }
    }

    companion object {
        private val started = mutableListOf<ActivityController<MainActivity>>()

        /**
         * Edits the app's settings store. The app's own pending edits run their transforms on the main
         * looper, so it keeps running until this edit is done.
         */
        fun editSettings(block: (MutablePreferences) -> Unit) {
            val store = PreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication())
            val edit = GlobalScope.launch(Dispatchers.IO) { store.edit { block(it) } }
            val end = System.currentTimeMillis() + 10000
            while (!edit.isCompleted) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                assertTrue("settings not written in time", System.currentTimeMillis() < end)
                Thread.sleep(5)
            }
        }

        /** Starts the app on a "view" intent for [pdf], as another app opening it would. */
        fun open(pdf: File): AppRun = start(Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)))

        fun start(intent: Intent? = null): AppRun {
            val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)
            started += controller
            return AppRun(controller.setup()).also { it.settle() }
        }
    }
}
