/*
 * Drives the settings flow under Robolectric, starting each test from the main screen. `openSheet`
 * picks the settings item from the main fragment's menu, then hands back the bottom sheet once
 * navigation lands on it. The first test flips a switch and checks three things: the preferences
 * DataStore stores it, a fresh sheet shows it again, and a PDF opened afterwards honours it. The
 * second test goes from the sheet to the About screen, checks the version title and that the
 * privacy link fires a view intent, then navigates back up.
 */
package com.prilanix.pdfreader

import android.content.Intent
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.prefs.PreferenceKeys
import app.prefs.PreferencesStoreKt
import com.google.android.material.switchmaterial.SwitchMaterial
import com.prilanix.pdfreader.ui.about.AboutFragment
import com.prilanix.pdfreader.ui.dialogs.pelnoria.PelnoRiaBottomSheetFragment
import com.prilanix.pdfreader.ui.main.MainFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** The settings sheet from the main menu, and the About screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val closing = AppRun.Closing()

    /**
     * A getter, so every read fetches the application's DataStore again rather than keeping one
     * from when the test class was built.
     */
    private val store get() = PreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication())

    private fun openSheet(app: AppRun): PelnoRiaBottomSheetFragment {
        // Requires `MainFragment` to be the shown fragment, so each call needs the main screen on
        // top, as after `popBackStack` from the sheet.
        app.shown<MainFragment>().onOptionsItemSelected(RoboMenuItem(R.id.settings))
        // Menu selection only starts navigation; waiting for the `settingsFragment` destination
        // keeps `shown` from finding no sheet or an old one.
        app.waitUntil { app.nav.currentDestination?.id == R.id.settingsFragment }
        return app.shown<PelnoRiaBottomSheetFragment>()
    }

    @Test
    fun aSwitchIsStoredShownAgainAndReadByTheViewer() {
        val app = AppRun.start()
        var sheet = openSheet(app)
        val first = sheet.requireView().findViewById<SwitchMaterial>(R.id.first_switch)
        // Waited on rather than asserted, since the switch's checked state may be applied after
        // the sheet's view exists.
        app.waitUntil { first.isChecked }
        val scrolling = sheet.requireView().findViewById<SwitchMaterial>(R.id.third_switch)
        assertFalse(scrolling.isChecked)
        scrolling.performClick()
        // Each poll blocks for one snapshot of the stored preferences; the key reads null until
        // written, so comparing with `true` covers both the missing and the false case.
        app.waitUntil { runBlocking { store.data.first()[PreferenceKeys.horizontalScrollingKey] } == true }

        app.nav.popBackStack()
        // A new sheet instance after popping the old one, so `again` being checked can only come
        // from the stored value.
        sheet = openSheet(app)
        val again = sheet.requireView().findViewById<SwitchMaterial>(R.id.third_switch)
        app.waitUntil { again.isChecked }

        app.nav.popBackStack()
        app.pick(TestPdfs.make(File(app.activity.cacheDir, "wide.pdf"), 2))
        // `isSwipeVertical` being false shows the viewer picked up horizontal scrolling from the
        // value stored above.
        assertFalse(app.viewer(2).binding.pdfView.isSwipeVertical)
    }

    @Test
    fun theAboutScreenOpensFromTheSettingsShowsTheVersionAndOpensItsLinks() {
        val app = AppRun.start()
        openSheet(app).requireView().findViewById<android.view.View>(R.id.about).performClick()
        app.waitUntil { app.nav.currentDestination?.id == R.id.aboutFragment }
        val about = app.shown<AboutFragment>().requireView()
        assertEquals("1.3.0", about.findViewById<TextView>(R.id.about_title).text.toString())
        about.findViewById<android.view.View>(R.id.privacy_policy_arrow).performClick()
        // Takes from the shadow application the intent that the arrow click started.
        val link = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.startsWith("http"))
        // Returns true only if up-navigation happened; the wait then confirms it reached the main
        // destination.
        assertTrue(app.activity.onSupportNavigateUp())
        app.waitUntil { app.nav.currentDestination?.id == R.id.mainFragment }
    }
}
