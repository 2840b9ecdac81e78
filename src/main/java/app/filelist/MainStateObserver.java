package app.filelist;

import com.prilanix.pdfreader.ui.main.MainFragment;

import java.util.List;

/**
 * Mode 0 reacts to status codes. Modes 1 and 2 push a file list into the main adapter.
 */
public final class MainStateObserver extends e4.j_2 implements d4.l_2 {
	public final int mode;
	public final MainFragment fragment;

	public MainStateObserver(MainFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		super(1);
	}

	@Override  // d4.l_2
	public final Object f(Object value) {
		switch(this.mode) {
			case 0: {
				Integer code = (Integer)value;
				// Code 104 asks for the storage permissions
				if(code != null && code.intValue() == 104) {
					this.fragment.activityResultLauncher.a(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
				}
				return S3.j_2.a;
			}
			case 1: {
				List list = (List)value;
				MainFragment mainFragment = this.fragment;
				// Modes 1 and 2 feed the same adapter, but only while fileCount is 0 or 1
				// respectively. This lets only one list source reach the adapter at a time.
				if(mainFragment.getViewModel().fileCount == 0) {
					w0.G_2 adapter = mainFragment.mainAdapter;
					if(adapter == null) {
						e4.i_2.i("mainAdapter");
						throw null;
					}
					// The adapter is updated before the empty state is recalculated from the same
					// list. An unset mainAdapter raises an exception.
					adapter.f(list);
					mainFragment.updateEmptyState(list);
				}
				return S3.j_2.a;
			}
			default: {
				List list = (List)value;
				MainFragment mainFragment = this.fragment;
				if(mainFragment.getViewModel().fileCount == 1) {
					w0.G_2 adapter = mainFragment.mainAdapter;
					if(adapter != null) {
						adapter.f(list);
						mainFragment.updateEmptyState(list);
						return S3.j_2.a;
					}
					e4.i_2.i("mainAdapter");
					throw null;
				}
				return S3.j_2.a;
			}
		}
	}
}
