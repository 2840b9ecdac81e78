/*
 * Starts the app with no intent, or with a view intent for the file named by the pdf system
 * property. It then draws the window into a bitmap and saves it as a PNG. With no file, it first
 * waits for the empty recent-list text.
 */
package com.prilanix.pdfreader

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The start: the app comes up on its main screen; also the README's start command (-Dpdf=FILE). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @get:Rule
    val closing = AppRun.Closing()

    @Test
    fun startsOnTheMainScreenWithTheEmptyRecentList() {
        // An empty -Dpdf= value counts as no file.
        val pdf = System.getProperty("pdf")?.takeIf { it.isNotEmpty() }
        val intent = pdf?.let { Intent(Intent.ACTION_VIEW, Uri.fromFile(File(it))) }
        val app = AppRun.start(intent)
        if (pdf == null) {
            val empty = app.activity.findViewById<TextView>(R.id.emptyText)
            app.waitUntil { empty.visibility == View.VISIBLE }
            assertEquals("No recently opened PDFs", empty.text.toString())
        } else {
            // An opened document has no single view to wait for, so the looper runs for three
            // seconds instead.
            app.settle(3000)
        }
        val root = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, so a target folder must exist
        // there.
        FileOutputStream(File("target/screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
