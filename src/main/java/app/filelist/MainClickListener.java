/*
 * Click handler for actions in MainFragment, with the mode choosing the case. Modes 0 and 1 gather
 * the selected items from the current tab's list, which is recentFiles when currentTab is 0 and
 * pinnedFiles otherwise. Mode 0 turns the selected items into FileProvider content URIs and
 * launches SelectedUrisTask in the view model's scope. Mode 1 hands the MyFile objects to
 * SelectedFilesTask in a new IO scope. Any other mode either navigates away when storage
 * permissions are missing below API 29 or opens a system chooser for PDF files.
 */
package app.filelist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainClickListener implements View.OnClickListener {
	public final int mode;
	public final MainFragment fragment;

	public MainClickListener(MainFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override  // android.view.View$OnClickListener
	public final void onClick(View view) {
		MainFragment mainFragment;
		MainViewModel viewModel;
		ArrayList selectedItems;
		switch(this.mode) {
			case 0: {
				MainFragment fragment = this.fragment;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				viewModel = fragment.getViewModel();
				selectedItems = new ArrayList();
				// A null list value leaves selectedItems empty, and the task is still launched
				// with the empty list.
				List files = (List)(viewModel.currentTab == 0 ? viewModel.recentFiles : viewModel.pinnedFiles).getValue();
				if(files != null) {
					Iterator iterator = files.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						if(((MyFile)item).isSelected()) {
							File file = new File(((MyFile)item).getPath());
							// Each selected path becomes a content URI of the app's provider.
							selectedItems.add(FileProvider.getUriForFile(viewModel.getApplication(), "com.prilanix.pdfreader.provider", file));
						}
					}
				}
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedUrisTask(viewModel, selectedItems));
				return;
			}
			case 1: {
				mainFragment = this.fragment;
				Intrinsics.checkNotNullParameter(mainFragment, "this$0");
				viewModel = mainFragment.getViewModel();
				selectedItems = new ArrayList();
				List files = (List)(viewModel.currentTab == 0 ? viewModel.recentFiles : viewModel.pinnedFiles).getValue();
				if(files != null) {
					Iterator iterator = files.iterator();
					while(iterator.hasNext()) {
						Object item = iterator.next();
						if(((MyFile)item).isSelected()) {
							selectedItems.add(((MyFile)item));
						}
					}
				}
				CoroutineDispatcher dispatcher = Dispatchers.getIO();
				// A new CoroutineScope on the IO dispatcher is created just for this launch, so
				// the task is not cancelled with the view model.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), dispatcher, CoroutineStart.DEFAULT, new SelectedFilesTask(viewModel, selectedItems));
				return;
			}
			default: {
				mainFragment = this.fragment;
				Intrinsics.checkNotNullParameter(mainFragment, "this$0");
				// Without storage permissions before API 29, navigate away instead of opening the PDF picker
				if((ContextCompat.checkSelfPermission(mainFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mainFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					NavDestination destination = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
					// Navigation happens only from the one expected destination, so a tap arriving
					// after the controller has already moved elsewhere does nothing.
					if(destination != null && destination.getId() == 2131231021) {
						NavHostFragment.findNavController(mainFragment).navigate(2131230785);
					}
				}
				else {
					// GET_CONTENT with type application/pdf and the OPENABLE category asks for
					// PDFs that can be opened as streams; the pick returns to the fragment's
					// onActivityResult with request code 3222.
					Intent intent = new Intent("android.intent.action.GET_CONTENT");
					intent.setType("application/pdf");
					intent.addCategory("android.intent.category.OPENABLE");
					Intent chooser = Intent.createChooser(intent, "Select PDF");
					mainFragment.startActivityForResult(chooser, 3222);
				}
				return;
			}
		}
	}
}
