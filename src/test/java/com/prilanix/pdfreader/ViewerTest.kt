/*
 * Opens generated PDFs and drives the viewer. It covers the page total and page input, the next
 * and previous buttons, typed page numbers including one past the end, and resuming a file from
 * the list at the last page read. It also covers opening a password-protected tab that is inserted
 * straight into the Room database, toggling the controls, and hiding the bars on downward
 * scrolling. Six preferences are written before a file opens and each is then read back from
 * `PDFView` or the window flags.
 */
package com.prilanix.pdfreader

import android.view.View
import android.view.WindowManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.database.file.TabDao
import app.filelist.OpenFileAction
import app.prefs.PreferenceKeys
import app.prefs.PreferencesStoreKt
import com.github.barteksc.pdfviewer.PDFView
import com.prilanix.pdfreader.database.FileDatabase
import com.prilanix.pdfreader.model.TabEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The viewer renders a PDF opened from the app, its pages, controls and settings. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {

    @get:Rule
    val closing = AppRun.Closing()

    private fun pdf(name: String, pages: Int, password: String? = null) =
        TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, name), pages, password)

    @Test
    fun pagesAreShownMovedTypedAndResumedFromTheListWhereLastRead() {
        val app = AppRun.open(pdf("five.pdf", 5))
        var viewer = app.viewer(5)
        assertEquals("five.pdf", viewer.binding.buttonToolbarTitle.text.toString())
        // The total is shown as a slash followed by the page count.
        app.waitUntil { viewer.binding.pageTotal.text.toString() == "/5" }
        assertEquals("1", viewer.binding.pageInput.text.toString())

        viewer.binding.bottomNav.menu.performIdentifierAction(R.id.viewer_control_nav_next, 0)
        // `currentPage` is zero-based while the input shows one-based numbers, so index 1 pairs
        // with "2".
        app.waitUntil { viewer.binding.pdfView.currentPage == 1 && viewer.binding.pageInput.text.toString() == "2" }
        viewer.binding.pageInput.requestFocus()
        // The input is focused before text is set; "4" becomes index 3.
        viewer.binding.pageInput.setText("4")
        app.waitUntil { viewer.binding.pdfView.currentPage == 3 }
        // Focus is dropped before using the previous button; that button then moves from index 3
        // to index 2.
        viewer.binding.pageInput.clearFocus()
        viewer.binding.bottomNav.menu.performIdentifierAction(R.id.viewer_control_nav_prev, 0)
        app.waitUntil { viewer.binding.pdfView.currentPage == 2 }

        // back to the list, and the file opened from it again starts where it was left
        app.settle(500)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil { app.nav.currentDestination?.id == R.id.mainFragment }
        val list = app.shown<com.prilanix.pdfreader.ui.main.MainFragment>().binding.recyclerView
        // Row 0 is expected to be `five.pdf`, the only file this test opened.
        app.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        viewer = app.viewer(5)
        // Next, then typing 4, then previous left index 2 (the third page), and the file should
        // reopen there.
        app.waitUntil { viewer.binding.pdfView.currentPage == 2 }
    }

    @Test
    fun aTypedPagePastTheEndGoesToTheLastPage() {
        val app = AppRun.open(pdf("three.pdf", 3))
        val viewer = app.viewer(3)
        viewer.binding.pageInput.requestFocus()
        // Three pages give a last index of 2, so 99 must end at index 2.
        viewer.binding.pageInput.setText("99")
        app.waitUntil { viewer.binding.pdfView.currentPage == 2 }
    }

    @Test
    fun aPasswordPdfOpensWithItsPasswordFromItsTab() {
        val file = pdf("secret.pdf", 2, "pw")
        val app = AppRun.start()
        // The entry carries the file's path and the same `pw` the file was encrypted with.
        val entry = TabEntry(file.path, 1L, 2, "1", "secret.pdf", 0, "pw", true)
        // Opens a Room database named `file_database` on the activity and inserts the entry before
        // navigating to it.
        val database = Room.databaseBuilder(app.activity, FileDatabase::class.java, "file_database").build()
        runBlocking { TabDao(database).insert(entry) }
        app.nav.navigate(OpenFileAction(entry))
        // Getting a two-page viewer means the stored password opened the encrypted file.
        app.viewer(2)
    }

    @Test
    fun controlsToggleAndTheBarsHideOnScrollingDownAndShowOnScrollingUp() {
        val app = AppRun.open(pdf("four.pdf", 4))
        val viewer = app.viewer(4)
        // The starting visibility is only recorded, and the search button must change it.
        val controls = viewer.binding.layoutControls.visibility
        viewer.binding.buttonSearch.performClick()
        assertTrue(viewer.binding.layoutControls.visibility != controls)

        viewer.viewModel.isRendering = true
        app.settle(500)
        // Jumping to the last of four pages is a downward move; jumping back to index 0 is the
        // upward one.
        viewer.binding.pdfView.jumpTo(3)
        app.waitUntil { viewer.binding.toolbar.visibility == View.GONE && viewer.binding.bottomNav.visibility == View.GONE }
        app.settle(500)
        viewer.binding.pdfView.jumpTo(0)
        app.waitUntil { viewer.binding.toolbar.visibility == View.VISIBLE && viewer.binding.bottomNav.visibility == View.VISIBLE }
    }

    private val store get() = PreferencesStoreKt.getDataStore(RuntimeEnvironment.getApplication())

    @Test
    fun theSixSettingsTakeEffect() {
        // Written before `open` so the viewer sees all six values when it first loads the file.
        AppRun.editSettings {
                it[PreferenceKeys.bestQualityKey] = true
                it[PreferenceKeys.antiAliasingKey] = false
                it[PreferenceKeys.horizontalScrollingKey] = true
                it[PreferenceKeys.pageNightViewKey] = true
                it[PreferenceKeys.pageFlingKey] = true
                it[PreferenceKeys.alwaysScreenOnKey] = true
        }
        val app = AppRun.open(pdf("set.pdf", 2))
        val viewer = app.viewer(2)
        val pdfView = viewer.binding.pdfView
        assertTrue(pdfView.isBestQuality)
        assertFalse(pdfView.isAntialiasing)
        // Horizontal scrolling shows up as `isSwipeVertical` being false.
        assertFalse(pdfView.isSwipeVertical)
        assertTrue(pdfView.isPageFlingEnabled)
        // Night mode is read through reflection on `PDFView`'s declared `nightMode` field.
        assertTrue(PDFView::class.java.getDeclaredField("nightMode").apply { isAccessible = true }.getBoolean(pdfView))
        // Checks the keep-screen-on bit within the window's flag mask.
        assertTrue(app.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
