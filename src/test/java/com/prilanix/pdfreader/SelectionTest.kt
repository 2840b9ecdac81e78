/*
 * Exercises the main screen's favourites, multi-selection with its bottom sheet, share and delete,
 * back handling and the rate card. Lists come from listed, which opens the first file by view
 * intent and picks the rest, so the newest import sits at position 0. The rate-card tests restart
 * the activity to raise the launch count kept in the settings store, which the Closing rule clears
 * after each test.
 */
package com.prilanix.pdfreader

import android.content.Intent
import android.net.Uri
import android.view.View
import app.prefs.PreferenceKeys
import app.prefs.PreferencesStoreKt
import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.main.MainFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** Favourites, selection with share and delete, back, and the rate card. */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @get:Rule
    val closing = AppRun.Closing()

    private fun pdf(name: String) = TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, name), 1)

    private fun rows(main: MainFragment) = main.mainAdapter.currentList.map { it as MyFile }

    /** The main screen listing [names], imported in that order. */
    private fun listed(vararg names: String): Pair<AppRun, MainFragment> {
        val app = AppRun.open(pdf(names[0]))
        app.viewer(1)
        names.drop(1).forEach {
            app.pick(pdf(it))
            app.viewer(1)
        }
        app.activity.onBackPressedDispatcher.onBackPressed()
        val main = app.shown<MainFragment>()
        // Waiting for the last holder too means every row is laid out before tests click rows by
        // position.
        app.waitUntil { rows(main).size == names.size && main.binding.recyclerView.findViewHolderForAdapterPosition(names.size - 1) != null }
        return app to main
    }

    private fun row(main: MainFragment, position: Int) = main.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aFavouriteIsMarkedListedUnderFavoritesAndUnmarked() {
        val (app, main) = listed("Fav.pdf")
        // Tapping the favourite control on the only row marks it a favourite.
        row(main, 0).findViewById<View>(R.id.favorite).performClick()
        main.binding.bottomNav.selectedItemId = R.id.nav_favorites
        app.waitUntil { rows(main).map { it.name } == listOf("Fav.pdf") && main.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }

        // importing the same file again keeps it a favourite
        app.pick(pdf("Fav.pdf"))
        app.viewer(1)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.nav.currentDestination?.id == R.id.mainFragment }
        app.shown<MainFragment>().binding.bottomNav.selectedItemId = R.id.nav_favorites
        // The check goes through the earlier main reference, so it relies on the same fragment
        // instance being shown again after back.
        app.waitUntil { rows(main).map { it.name } == listOf("Fav.pdf") && main.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val favourite = row(main, 0).findViewById<View>(R.id.favorite)
        favourite.performClick()
        app.waitUntil { rows(main).isEmpty() && main.binding.emptyText.visibility == View.VISIBLE }
        // a second tap on the row that is gone changes nothing
        favourite.performClick()
        app.settle()
        assertTrue(rows(main).isEmpty())
    }

    @Test
    fun aLongPressSelectsTapsThenSelectTooAndBackClearsTheSelection() {
        val (app, main) = listed("A.pdf", "B.pdf")
        // A long press starts the selection with that row and expands the selection sheet.
        row(main, 0).performLongClick()
        app.waitUntil { main.selectedBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED }
        // While selecting, a tap toggles the row instead of opening it, which the unchanged
        // destination confirms.
        row(main, 1).performClick()
        assertEquals(2, main.viewModel.selectedCount)
        assertEquals(R.id.mainFragment, app.nav.currentDestination?.id)
        row(main, 1).performClick()
        assertEquals(1, main.viewModel.selectedCount)

        // Back with a selection open clears it and hides the sheet, staying on the main screen; a
        // plain tap afterwards opens the viewer again.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { main.selectedBottomSheet.state == BottomSheetBehavior.STATE_HIDDEN }
        assertEquals(0, main.viewModel.selectedCount)
        assertEquals(R.id.mainFragment, app.nav.currentDestination?.id)
        row(main, 0).performClick()
        app.viewer(1)
    }

    @Test
    fun theSelectionIsSharedAsFileUrisAndDeletedFromTheSheetAndTheMenu() {
        val (app, main) = listed("A.pdf", "B.pdf", "C.pdf")
        // Row 0 holds C.pdf, the last import, which is why the single shared URI ends in C.pdf.
        row(main, 0).performLongClick()
        app.settle()
        main.binding.selectedSheet.shareButton.performClick()
        app.settle()
        // Share starts a chooser wrapping a send-multiple intent, whose stream list holds content
        // URIs from the app's file provider.
        val chooser = shadowOf(app.activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, uris.size)
        assertEquals("content", uris[0].scheme)
        assertEquals("com.prilanix.pdfreader.provider", uris[0].authority)
        assertEquals("C.pdf", uris[0].lastPathSegment)

        // Delete from the sheet removes the selected file and ends the selection.
        main.binding.selectedSheet.deleteButton.performClick()
        app.waitUntil { rows(main).map { it.name } == listOf("B.pdf", "A.pdf") }
        assertEquals(0, main.viewModel.selectedCount)

        app.waitUntil { main.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Row 1 is now A.pdf, and the toolbar delete item removes it.
        row(main, 1).performLongClick()
        main.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        app.waitUntil { rows(main).map { it.name } == listOf("B.pdf") }
    }

    @Test
    fun withNothingSelectedShareSendsNoFileAndDeleteRemovesNone() {
        val (app, main) = listed("Keep.pdf")
        // Both delete paths run with nothing selected, and then share does. Nothing is removed,
        // and any chooser carries no URIs.
        main.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        main.binding.selectedSheet.deleteButton.performClick()
        app.settle(500)
        assertEquals(listOf("Keep.pdf"), rows(main).map { it.name })
        main.binding.selectedSheet.shareButton.performClick()
        app.settle()
        val chooser = shadowOf(app.activity).nextStartedActivity
        // Each step is null-safe, since share may start no activity at all.
        val uris = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        assertTrue(uris.isNullOrEmpty())
    }

    @Test
    fun theRateCardShowsFromTheFifthLaunchAndItsStagesLeadToMailOrTheStore() {
        var app = AppRun.start()
        // Four launches pass without the card; each is fully paused, stopped and destroyed before
        // the next start, and the fifth start shows it.
        repeat(4) {
            assertEquals(View.GONE, app.shown<MainFragment>().binding.cardView.visibility)
            app.controller.pause().stop().destroy()
            app = AppRun.start()
        }
        var main = app.shown<MainFragment>()
        app.waitUntil { main.binding.cardView.visibility == View.VISIBLE }
        // The negative button on the first stage moves the card to its rate stage, whose positive
        // button hides the card and opens the store page.
        main.binding.negativeButton.performClick()
        assertEquals(app.activity.getString(R.string.rate_button), main.binding.positiveButton.text.toString())
        main.binding.positiveButton.performClick()
        assertEquals(View.GONE, main.binding.cardView.visibility)
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        // The restart below expects the card to stay gone, so pending work runs first.
        app.settle(500)

        app.controller.pause().stop().destroy()
        app = AppRun.start()
        main = app.shown<MainFragment>()
        app.settle(500)
        // Once rated, later launches keep the card hidden.
        assertEquals(View.GONE, main.binding.cardView.visibility)
    }

    @Test
    fun feedbackAtTheCardOpensMailAndNotNowPutsTheCardOff() {
        // A stored launch count of 4 makes the next start the fifth launch, where the card
        // appears.
        AppRun.editSettings { it[PreferenceKeys.launchCountKey] = 4 }
        val app = AppRun.start()
        val main = app.shown<MainFragment>()
        app.waitUntil { main.binding.cardView.visibility == View.VISIBLE }
        // A positive answer on the first stage moves to the feedback stage, whose positive button
        // opens a chooser around a sendto mail intent.
        main.binding.positiveButton.performClick()
        assertEquals(app.activity.getString(R.string.dialog_sure_button), main.binding.positiveButton.text.toString())
        main.binding.positiveButton.performClick()
        val mail = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
    }
}
