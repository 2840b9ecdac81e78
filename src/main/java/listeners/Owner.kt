/*
 * One class with two roles, chosen by the constructor. Built with a tab entry, it only logs PDF
 * load failures with that entry's path. Built with the viewer binding, it drives the bottom bar:
 * it moves one page back or forward, toggles the viewer's controls, or opens the tabs sheet with
 * the view model's current entry.
 */
package listeners

import android.util.Log
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import app.pdf.viewer.ActionToTabBottomSheet
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.databinding.FragmentViewerBinding
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.viewer.ViewerFragment

/**
 * With a TabEntry: the PDF view's load-error listener for that entry. With the binding: the
 * viewer's bottom bar (previous, jump, next, tabs).
 */
class Owner private constructor(
    private val fragment: ViewerFragment,
    private val tabEntry: TabEntry?,
    private val binding: FragmentViewerBinding?
) : OnErrorListener, BottomNavigationView.OnNavigationItemSelectedListener {

    constructor(fragment: ViewerFragment, tabEntry: TabEntry) : this(fragment, tabEntry, null)

    constructor(fragment: ViewerFragment, binding: FragmentViewerBinding) : this(fragment, null, binding)

    override fun onError(t: Throwable?) {
        Log.e("ViewerFragment", "onError: cannot open ${tabEntry?.path}", t)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only an instance built with the binding may serve the bottom bar; the tab-entry instance
        // has no binding and would throw here.
        val pdfView = binding!!.pdfView
        when (item.itemId) {
            R.id.viewer_control_nav_prev -> pdfView.jumpTo(pdfView.currentPage - 1)
            R.id.viewer_control_nav_next -> pdfView.jumpTo(pdfView.currentPage + 1)
            R.id.jump -> fragment.toggleControls()
            R.id.viewer_control_nav_pages -> NavHostFragment.findNavController(fragment)
                .navigate(ActionToTabBottomSheet(fragment.viewModel.currentEntry))
        }
        // Returning false leaves no item shown as selected, so each item acts as a plain button.
        return false
    }
}
