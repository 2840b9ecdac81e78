/*
 * A list adapter for the tabs sheet that compares entries with FileDiffCallback and binds one tab
 * row per TabEntry. Binding bolds the row whose path matches the current tab, clears the old
 * thumbnail and sets the tap handler. It then launches a coroutine in the given scope that opens
 * the document for that holder.
 */
package tabs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.filelist.FileDiffCallback
import app.pdf.tabs.ContextHolder
import app.pdf.tabs.PdfiumOpener
import com.prilanix.pdfreader.databinding.ItemTabBinding
import com.prilanix.pdfreader.model.TabEntry
import com.prilanix.pdfreader.ui.tab.TabBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tabs sheet's rows: name (bold for the viewer's current tab) and a page-1 thumbnail. A tap
 * hands the tab back to the viewer under the saved-state key "106" and closes the sheet.
 */
@Suppress("UNCHECKED_CAST")
class TabAdapter(
    private val fragment: TabBottomSheetFragment,
    private val currentTab: TabEntry,
    private val scope: CoroutineScope
) : ListAdapter<TabEntry, ContextHolder>(FileDiffCallback(1) as DiffUtil.ItemCallback<TabEntry>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContextHolder =
        ContextHolder(ItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContextHolder, position: Int) {
        val tabEntry = getItem(position)
        holder.binding.name.text = tabEntry.name
        // Tabs are matched by path, not by identity, so a copy of the current entry is still
        // bolded.
        holder.binding.name.setTypeface(null, if (tabEntry.path == currentTab.path) Typeface.BOLD else Typeface.NORMAL)
        // Holders are recycled, so the previous row's thumbnail is cleared before the new one
        // loads.
        holder.binding.thumbnail.setImageDrawable(null)
        holder.binding.root.setOnClickListener {
            // The entry goes to the back-stack entry below the sheet before the sheet dismisses,
            // so the screen underneath can pick it up.
            NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set("106", tabEntry)
            fragment.dismiss()
        }
        scope.launch { PdfiumOpener(holder, tabEntry).open() }
    }
}
