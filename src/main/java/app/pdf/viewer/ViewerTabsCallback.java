/*
 * One callback class serves two observers of the viewer fragment, chosen by variant. Variant 0
 * takes a single TabEntry, makes it the view model's current entry and launches TabSetupLoader in
 * the fragment's view-lifecycle scope. Any other variant takes the list of open tabs: an empty
 * list pops navigation back to the main screen. Otherwise it switches to the first tab if the
 * current one is no longer listed, then launches PageIndexNotifier with an icon chosen by the tab
 * count. Every branch returns Unit.
 */
package app.pdf.viewer;

import android.util.Log;

import com.prilanix.pdfreader.R;
import com.prilanix.pdfreader.model.TabEntry;
import com.prilanix.pdfreader.ui.viewer.ViewerFragment;
import com.prilanix.pdfreader.ui.viewer.ViewerViewModel;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewerTabsCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 handles a single selected entry; every other value handles the full tab list.
     */
    public final int variant;
    public final ViewerFragment fragment;

    public ViewerTabsCallback(ViewerFragment viewerFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = viewerFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                TabEntry tabEntry = (TabEntry) value;
                ViewerFragment viewerFragment = this.fragment;
                ViewerViewModel viewModel = viewerFragment.getViewModel();
                // Throws when the observed value is null, before the view model is changed.
                Intrinsics.checkNotNull(tabEntry);
                // The entry is assigned before the launch, so it is already in place when the
                // setup coroutine starts.
                viewModel.currentEntry = tabEntry;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewerFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TabSetupLoader(viewerFragment).load(continuation));
                return Unit.INSTANCE;
            default:
                List list = (List) value;
                boolean isEmpty = list.isEmpty();
                ViewerFragment viewerFragment2 = this.fragment;
                if (isEmpty) {
                    android.util.Log.d("ViewerFragment", "onViewCreated: is empty");
                    NavController navController = NavHostFragment.findNavController(viewerFragment2);
                    // With inclusive set to false, entries above mainFragment are popped and
                    // mainFragment stays on top.
                    navController.popBackStack(R.id.mainFragment, false);
                } else {
                    Iterator it = list.iterator();
                    boolean isOpen = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // Tabs are matched by path alone, so a listed entry with the same path
                        // counts as open even if its other fields differ.
                        if (Intrinsics.areEqual(viewerFragment2.getViewModel().currentEntry.getPath(), ((TabEntry) it.next()).getPath())) {
                            isOpen = true;
                            break;
                        }
                    }
                    // For example, if the current tab was closed and the list is now [B, C], B
                    // becomes current and ViewerSetupLoader is launched for it.
                    if (!isOpen) {
                        ViewerViewModel viewModel2 = viewerFragment2.getViewModel();
                        TabEntry tabEntry2 = (TabEntry) list.get(0);
                        Intrinsics.checkNotNullParameter(tabEntry2, "<set-?>");
                        viewModel2.currentEntry = tabEntry2;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewerFragment2.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ViewerSetupLoader(viewerFragment2).load(continuation));
                    }
                    ViewerViewModel viewModel3 = viewerFragment2.getViewModel();
                    // The size is at least 1 here, because the empty case returned above.
                    int size = list.size();
                    // Icon for the number of open tabs; counts above nine share the default one.
                    int icon;
                    // Each count from 1 to 9 selects its own value; for example, 3 open tabs
                    // select the third case.
                    switch (size) {
                        case 1:
                            icon = 2131165361;
                            break;
                        case 2:
                            icon = 2131165362;
                            break;
                        case 3:
                            icon = 2131165363;
                            break;
                        case 4:
                            icon = 2131165364;
                            break;
                        case 5:
                            icon = 2131165365;
                            break;
                        case 6:
                            icon = 2131165366;
                            break;
                        case 7:
                            icon = 2131165367;
                            break;
                        case 8:
                            icon = 2131165368;
                            break;
                        case 9:
                            icon = 2131165369;
                            break;
                        default:
                            icon = 2131165360;
                            break;
                    }
                    // A final copy is needed because the lambda below captures it.
                    final int tabIcon = icon;
                    // This launch runs for every non-empty list, whether or not the current entry
                    // was replaced above.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PageIndexNotifier(viewModel3, tabIcon).notifyIcon(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
