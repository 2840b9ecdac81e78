package com.prilanix.pdfreader

import android.content.Intent
import android.os.Looper
import com.prilanix.pdfreader.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does and lets the main looper and Room's threads run. */
class AppRun private constructor(val controller: ActivityController<MainActivity>) {

    val activity: MainActivity get() = controller.get()

    /** Runs the main looper until [condition] holds, failing after [millis]. */
    fun waitUntil(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not reached in $millis ms", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for [millis], for work that has no visible end. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    companion object {
        fun start(intent: Intent? = null): AppRun {
            val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)
            return AppRun(controller.setup()).also { it.settle() }
        }
    }
}
