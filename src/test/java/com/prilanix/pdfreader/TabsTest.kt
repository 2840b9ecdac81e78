/*
 * Exercises the tabs bottom sheet under Robolectric. Each opened file becomes a tab, and the sheet
 * lists them with thumbnails. A tap on a row switches the viewer, a swipe closes a tab, and the
 * action button closes all of them and returns to the main list. `threeTabs` builds the shared
 * starting point: three files picked one after another, then the sheet opened from the viewer's
 * pages item and waited on until its adapter holds three rows. A separate test checks that
 * thumbnailing a damaged file leaves no extra descriptor open on the app's copy of it.
 */
package com.prilanix.pdfreader

import androidx.recyclerview.widget.ItemTouchHelper
import app.pdf.tabs.ContextHolder
import com.prilanix.pdfreader.ui.tab.TabBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tabs.TabSwipeCallback
import java.io.File

/** The tabs sheet lists the open tabs, switches the viewer to one, and closes them. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @get:Rule
    val closing = AppRun.Closing()

    /**
     * Files go into the application's cache directory; the tests find rows by these names, so each
     * name must be unique within a test.
     */
    private fun pdf(name: String, pages: Int) =
        TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, name), pages)

    /** Opens three files as tabs, the last one shown, and the tabs sheet over it. */
    private fun threeTabs(): Pair<AppRun, TabBottomSheetFragment> {
        val app = AppRun.open(pdf("one.pdf", 1))
        // Each `viewer(n)` sits between picks so the next file is chosen only after the previous
        // viewer shows its n pages, which opens the tabs in order.
        app.viewer(1)
        app.pick(pdf("two.pdf", 2))
        app.viewer(2)
        app.pick(pdf("three.pdf", 3))
        val viewer = app.viewer(3)
        val pages = viewer.binding.bottomNav.menu.findItem(R.id.viewer_control_nav_pages)
        val three = app.activity.getDrawable(R.drawable.ic_tab_count_3)!!.constantState
        // The pages item's icon follows the tab count. Comparing drawable constant states waits
        // until it matches the three-tab icon before the sheet is opened.
        app.waitUntil { pages.icon?.constantState == three }
        viewer.binding.bottomNav.menu.performIdentifierAction(R.id.viewer_control_nav_pages, 0)
        val sheet = app.shown<TabBottomSheetFragment>()
        // The adapter's `currentList` can be filled after the sheet appears, so the test waits for
        // three rows.
        app.waitUntil { sheet.tabAdapter.itemCount == 3 }
        return app to sheet
    }

    @Test
    fun theSheetListsTheTabsWithThumbnailsAndATapSwitchesTheViewer() {
        val (app, sheet) = threeTabs()
        val list = sheet.binding.recyclerView
        // Rows are found by name because the tests do not rely on the order of the list.
        val position = sheet.tabAdapter.currentList.indexOfFirst { it.name == "one.pdf" }
        // The holder stays null until the RecyclerView has laid out that row.
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position) as ContextHolder
        // Thumbnails are drawn in the background, so this wait gets a 10-second limit.
        app.waitUntil(10000) { row.binding.thumbnail.drawable != null }
        assertNotNull(row.binding.thumbnail.drawable)
        row.itemView.performClick()
        val viewer = app.viewer(1)
        assertEquals("one.pdf", viewer.viewModel.currentEntry.name)
    }

    @Test
    fun aDamagedFileInTheTabsLeavesNoDescriptorOpenOnIt() {
        // A file holding plain text, so opening it as a PDF fails.
        val app = AppRun.open(File(RuntimeEnvironment.getApplication().cacheDir, "broken.pdf").apply { writeText("no pdf") })
        app.shown<com.prilanix.pdfreader.ui.viewer.ViewerFragment>()
        app.pick(pdf("two.pdf", 2))
        val viewer = app.viewer(2)
        // Descriptors are counted on the file of that name in the app's external `PDF` files
        // directory.
        val copy = File(app.activity.getExternalFilesDir("PDF"), "broken.pdf")
        // A baseline taken before the sheet renders thumbnails; the final check allows the same
        // number or fewer.
        val before = TestPdfs.openDescriptors(copy)
        viewer.binding.bottomNav.menu.performIdentifierAction(R.id.viewer_control_nav_pages, 0)
        val sheet = app.shown<TabBottomSheetFragment>()
        app.waitUntil { sheet.tabAdapter.itemCount == 2 }
        val two = sheet.tabAdapter.currentList.indexOfFirst { it.name == "two.pdf" }
        // The cast is nullable because the row may not be laid out yet. A drawn thumbnail for
        // `two.pdf` marks that thumbnail rendering has run.
        app.waitUntil(10000) { (sheet.binding.recyclerView.findViewHolderForAdapterPosition(two) as ContextHolder?)?.binding?.thumbnail?.drawable != null }
        // Extra idle time so that any descriptor closing after rendering has happened before the
        // count.
        app.settle(500)
        assertTrue(TestPdfs.openDescriptors(copy) <= before)
    }

    @Test
    fun swipingClosesATabAndTheButtonClosesAllBackToTheList() {
        val (app, sheet) = threeTabs()
        val list = sheet.binding.recyclerView
        val current = sheet.tabAdapter.currentList.indexOfFirst { it.name == "three.pdf" }
        app.waitUntil { list.findViewHolderForAdapterPosition(current) != null }
        // Calls the swipe callback directly on the current tab's holder instead of simulating a
        // drag gesture.
        TabSwipeCallback(sheet).onSwiped(list.findViewHolderForAdapterPosition(current)!!, ItemTouchHelper.LEFT)
        app.waitUntil { sheet.tabAdapter.itemCount == 2 }
        val viewer = app.shown<com.prilanix.pdfreader.ui.viewer.ViewerFragment>()
        // Closing the shown tab must move the viewer to another entry.
        app.waitUntil(10000) { viewer.viewModel.currentEntry.name != "three.pdf" }

        sheet.binding.actionButton.performClick()
        // With every tab closed, the app returns to the main list.
        app.waitUntil(10000) { app.nav.currentDestination?.id == R.id.mainFragment }
    }
}
