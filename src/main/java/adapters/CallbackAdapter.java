/*
 * Serves as two callback roles picked by kind: the bottom navigation listener switches
 * MainFragment's list between tabs, and the LiveData Observer hands each value to the Kotlin
 * function in target. Each method casts target to its own role's type, so target must match the
 * role it is registered for.
 */
package adapters;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 is MainFragment's bottom navigation listener; kinds 2, 3 and 4 pass each observed value
 * to the wrapped function.
 */
public final class CallbackAdapter implements BottomNavigationView.OnNavigationItemSelectedListener, Observer<Object> {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Shows the chosen tab's list (0 recent, 1 favourites) and its empty text.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainFragment fragment = (MainFragment) this.target;
        MainViewModel viewModel = fragment.getViewModel();
        // Any item other than nav_recent selects tab 1, and currentTab is set first so the list
        // read next belongs to that tab.
        viewModel.currentTab = item.getItemId() == R.id.nav_recent ? 0 : 1;
        // The list is the LiveData's current value, which is null until a value has been set, and
        // the same list feeds both the adapter and the empty text.
        List files = (List) (viewModel.currentTab == 0 ? viewModel.recentFiles : viewModel.pinnedFiles).getValue();
        fragment.mainAdapter.submitList(files);
        fragment.updateEmptyState(files);
        return true;
    }

    @Override
    public final void onChanged(Object value) {
        ((Function1) this.target).invoke(value);
    }
}
