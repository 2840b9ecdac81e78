/*
 * An item touch callback with no drag directions and swipes to the left and right. A swipe finds
 * the swiped row's entry in the adapter's current list and starts its save in the view model's
 * scope, not the sheet's.
 */
package tabs

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.pdf.tabs.TabEntrySaver
import com.prilanix.pdfreader.ui.tab.TabBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * A swipe to either side closes that tab (deletes it from the tab table).
 */
class TabSwipeCallback(private val fragment: TabBottomSheetFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Rows are never reordered; the drag flags are zero as well.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val tabEntry = fragment.tabAdapter.currentList[viewHolder.adapterPosition]
        val viewModel = fragment.viewModel.value
        viewModel.viewModelScope.launch { TabEntrySaver(viewModel, tabEntry).save() }
    }
}
