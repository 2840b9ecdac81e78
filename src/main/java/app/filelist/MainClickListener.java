package app.filelist;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.M_2;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainClickListener implements View.OnClickListener {
	public final int mode;
	public final MainFragment fragment;

	public MainClickListener(MainFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
		// Mode 0 shares and mode 1 acts on the selected files. Any other mode opens the PDF
		// picker.
		MainFragment mainFragment;
		MainViewModel viewModel;
		ArrayList selectedItems;
		switch(this.mode) {
			case 0: {
				MainFragment fragment = this.fragment;
				e4.i_2.e(fragment, "this$0");
				viewModel = fragment.getViewModel();
				viewModel.getClass();
				selectedItems = new ArrayList();
				// A null recentFiles value gives an empty list, and the task is still launched.
				List files = (List)viewModel.recentFiles.d();
				if(files != null) {
					Iterator iterator = files.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						if(((MyFile)item).isSelected()) {
							File file = new File(((MyFile)item).getPath());
							// Each selected path is passed through FileProvider.b with the view
							// model's context. The file's own path is not passed on.
							selectedItems.add(FileProvider.b(viewModel.context, file));
						}
					}
				}
				m4.w_2.n(androidx.lifecycle.u_2.h(viewModel), null, 0, new SelectedUrisTask(null, viewModel, selectedItems), 3);
				return;
			}
			case 1: {
				mainFragment = this.fragment;
				e4.i_2.e(mainFragment, "this$0");
				viewModel = mainFragment.getViewModel();
				viewModel.getClass();
				selectedItems = new ArrayList();
				List files = (List)viewModel.recentFiles.d();
				if(files != null) {
					Iterator iterator = files.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						if(((MyFile)item).isSelected()) {
							selectedItems.add(((MyFile)item));
						}
					}
				}
				// Unlike mode 0, this task runs in a scope built from the dispatcher, not the view
				// model's scope.
				t4.c_2 dispatcher = m4.D_2.b;
				m4.w_2.n(m4.w_2.a(dispatcher), dispatcher, 0, new SelectedFilesTask(null, viewModel, selectedItems), 2);
				return;
			}
			default: {
				mainFragment = this.fragment;
				e4.i_2.e(mainFragment, "this$0");
				// Without storage permissions before API 29, navigate away instead of opening the PDF picker
				if((F.g_2.a(mainFragment.Q(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || F.g_2.a(mainFragment.Q(), "android.permission.READ_EXTERNAL_STORAGE") != 0) && Build.VERSION.SDK_INT < 29) {
					l0.w_2 destination = x2.a_2.b(mainFragment).e();
					// Navigation happens only from destination 2131231021. From anywhere else the
					// click does nothing.
					if(destination != null && destination.v == 2131231021) {
						x2.a_2.b(mainFragment).j(new l0.a_2(2131230785));
					}
				}
				else {
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.setType("application/pdf");
					intent.addCategory("android.intent.category.OPENABLE");
					Intent chooser = Intent.createChooser(intent, "Select PDF");
					if(mainFragment.H_3 == null) {
						throw new IllegalStateException("Fragment " + mainFragment + " not attached to Activity");
					}
					M_2 fragmentManager = mainFragment.n();
					if(fragmentManager.z == null) {
						fragmentManager.t.getClass();
						throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
					}
					String s = mainFragment.s;
					androidx.fragment.app.I_2 launchInfo = new androidx.fragment.app.I_2();
					launchInfo.o = s;
					// 0xC96 is 3222 in decimal.
					launchInfo.p = 0xC96;
					// The launch entry is queued before the chooser starts, so it is already
					// present when the result comes back.
					fragmentManager.C.addLast(launchInfo);
					fragmentManager.z.a(chooser);
				}
				return;
			}
		}
	}
}
