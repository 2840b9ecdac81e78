package tabs

import android.view.View
import androidx.lifecycle.viewModelScope
import app.pdf.tabs.TabListLoader
import com.prilanix.pdfreader.ui.tab.TabBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * The tabs sheet's button (kind 0): closes every tab; the viewer then goes back to the list.
 */
class TabClickListener(private val fragment: TabBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel.value
        viewModel.viewModelScope.launch { TabListLoader(viewModel).load() }
    }
}
