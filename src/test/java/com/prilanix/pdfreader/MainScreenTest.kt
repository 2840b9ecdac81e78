/*
 * Drives the main screen end to end through AppRun: import by view intent and by the picker, list
 * order, the favourites tab and search. Each test builds its PDFs in the cache directory with
 * TestPdfs and waits on the main looper for views and list contents. Rows are read through the
 * adapter's current list or the recycler view's holders.
 */
package com.prilanix.pdfreader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The recent and favourite lists, search, import and open. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val closing = AppRun.Closing()

    /**
     * Each helper PDF has one page, which is why the viewer waits below expect a page count of 1.
     */
    private fun pdf(name: String) = TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, name), 1)

    /**
     * Assumes every listed item is a MyFile; the cast fails on any other row type.
     */
    private fun names(main: MainFragment) = main.mainAdapter.currentList.map { (it as MyFile).name }

    @Test
    fun aViewIntentImportsTheFileOpensItAndListsItWithNameDateAndThumbnail() {
        val app = AppRun.open(pdf("Report.pdf"))
        app.viewer(1)
        // An opened file is copied into the app's external PDF folder under its own name.
        val copy = File(app.activity.getExternalFilesDir("PDF"), "Report.pdf")
        assertTrue(copy.isFile)

        app.activity.onBackPressedDispatcher.onBackPressed()
        val main = app.shown<MainFragment>()
        val list = main.binding.recyclerView
        app.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Report.pdf", row.findViewById<TextView>(R.id.name).text.toString())
        val date = row.findViewById<TextView>(R.id.date).text.toString()
        // The date text holds a two-digit time, a word, a bullet and a slash date of one-or-two,
        // two and two digits, with trailing space allowed.
        assertTrue(date, date.matches(Regex("\\d\\d:\\d\\d\\W+\\w+ • \\d{1,2}/\\d\\d/\\d\\d\\s*")))
        app.waitUntil(10000) { row.findViewById<android.widget.ImageView>(R.id.thumbnail).drawable != null }
        assertEquals(View.GONE, main.binding.emptyText.visibility)
    }

    @Test
    fun thePickerImportsFilesAndTheListShowsTheNewestFirst() {
        val app = AppRun.start()
        for (name in listOf("A.pdf", "B.pdf")) {
            // After the first pick the viewer is shown, so back returns to the main screen before
            // the next tap.
            if (app.nav.currentDestination?.id != R.id.mainFragment) app.activity.onBackPressedDispatcher.onBackPressed()
            app.waitUntil { app.nav.currentDestination?.id == R.id.mainFragment }
            app.shown<MainFragment>().binding.fab.performClick()
            // The floating button starts a chooser around a get-content request for PDFs.
            val request = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
            val inner = request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_GET_CONTENT, inner.action)
            assertEquals("application/pdf", inner.type)
            // The result is delivered to the activity for that same request, as the system would
            // deliver it after a pick.
            shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf(name))))
            app.viewer(1)
        }
        // another document under a listed name replaces the copy, and its import leaves no descriptor open
        val other = TestPdfs.make(File(RuntimeEnvironment.getApplication().cacheDir, "other/B.pdf"), 2)
        app.pick(other)
        app.viewer(2)
        // Zero open descriptors on the source shows that the import closed what it read.
        assertEquals(0, TestPdfs.openDescriptors(other))
        app.activity.onBackPressedDispatcher.onBackPressed()
        val shown = app.shown<MainFragment>()
        // The newest import comes first, and the replaced B.pdf stays a single row.
        app.waitUntil { names(shown) == listOf("B.pdf", "A.pdf") }
    }

    @Test
    fun theBottomNavigationSwitchesToFavoritesAndSearchFiltersByName() {
        val app = AppRun.open(pdf("Alpha.pdf"))
        app.viewer(1)
        app.pick(pdf("Beta.pdf"))
        app.viewer(1)
        app.activity.onBackPressedDispatcher.onBackPressed()
        val main = app.shown<MainFragment>()
        app.waitUntil { names(main).size == 2 }

        main.binding.bottomNav.selectedItemId = R.id.nav_favorites
        // Neither file was marked a favourite, so that tab shows its empty text.
        app.waitUntil { names(main).isEmpty() && main.binding.emptyText.visibility == View.VISIBLE }
        assertEquals("No PDFs in favorite list", main.binding.emptyText.text.toString())
        main.binding.bottomNav.selectedItemId = R.id.nav_recent
        app.waitUntil { names(main).size == 2 }

        app.waitUntil { main.binding.toolbar.menu.findItem(R.id.search) != null }
        val search = main.binding.toolbar.menu.findItem(R.id.search).actionView as androidx.appcompat.widget.SearchView
        search.setQuery("alp", false)
        // The query "alp" finds Alpha.pdf, so the name filter here ignores case.
        app.waitUntil { names(main) == listOf("Alpha.pdf") }
        search.setQuery("", false)
        app.waitUntil { names(main).size == 2 }
    }
}
