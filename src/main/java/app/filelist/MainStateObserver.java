/*
 * Callback bodies for MainFragment's observers, with the mode choosing the case. Mode 0 receives
 * an integer code and can launch a permission request. Modes 1 and 2 receive file lists, submit
 * them to the fragment's mainAdapter and update the empty state. Each invoke returns Unit.
 */
package app.filelist;

import com.prilanix.pdfreader.ui.main.MainFragment;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainStateObserver extends Lambda<Object> implements Function1<Object, Object> {
	public final int mode;
	public final MainFragment fragment;

	public MainStateObserver(MainFragment fragment, int mode) {
		super(1);
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		switch(this.mode) {
			case 0: {
				// A null code does nothing, and so does any value other than 104.
				Integer code = (Integer)value;
				// Code 104 asks for the storage permissions
				if(code != null && code.intValue() == 104) {
					this.fragment.activityResultLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
				}
				return Unit.INSTANCE;
			}
			case 1: {
				List list = (List)value;
				MainFragment mainFragment = this.fragment;
				// Modes 1 and 2 feed the same adapter, but only while currentTab is 0 or 1
				// respectively. This lets only one list source reach the adapter at a time.
				if(mainFragment.getViewModel().currentTab == 0) {
					// mainAdapter is lateinit; reading it before it is set throws an
					// uninitialized-property exception.
					ListAdapter adapter = mainFragment.mainAdapter;
					if(adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
						throw null;
					}
					// submitList diffs the new list against the current one with FileDiffCallback
					// before the rows are updated, and the empty state is then checked against the
					// same list.
					adapter.submitList(list);
					mainFragment.updateEmptyState(list);
				}
				return Unit.INSTANCE;
			}
			default: {
				List list = (List)value;
				MainFragment mainFragment = this.fragment;
				if(mainFragment.getViewModel().currentTab == 1) {
					ListAdapter adapter = mainFragment.mainAdapter;
					if(adapter != null) {
						adapter.submitList(list);
						mainFragment.updateEmptyState(list);
						return Unit.INSTANCE;
					}
					Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
					throw null;
				}
				return Unit.INSTANCE;
			}
		}
	}
}
