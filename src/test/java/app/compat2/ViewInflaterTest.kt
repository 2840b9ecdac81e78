/*
 * Checks under Robolectric that createView, given a bare class name and the first entry of
 * VIEW_PACKAGES, returns a TextView built on the supplied context.
 */
package app.compat2

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The inflater's fallback builds a view by its class name. */
@RunWith(RobolectricTestRunner::class)
class ViewInflaterTest {

    @Test
    fun aBareClassNameWithItsPackageBuildsTheView() {
        val context = RuntimeEnvironment.getApplication()
        val view = ViewInflater().createView(context, "TextView", ViewInflater.VIEW_PACKAGES[0])
        assertTrue(view is TextView && view.context === context)
    }
}
