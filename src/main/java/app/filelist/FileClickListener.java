package app.filelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;

import app.database.file.ItemFileBinding;

public final class FileClickListener implements View.OnClickListener {
	public final int mode;
	public final FileViewHolder viewHolder;
	public final FileAdapter adapter;
	public final ItemFileBinding binding;

	/**
	 * The argument order picks the mode. Holder first gives mode 0, which the card tap uses.
	 */
	public FileClickListener(FileViewHolder viewHolder, FileAdapter adapter, ItemFileBinding itemFileBinding) {
		this.mode = 0;
		this.viewHolder = viewHolder;
		this.adapter = adapter;
		this.binding = itemFileBinding;
	}

	/**
	 * Adapter first gives mode 1, which the favourite button uses.
	 */
	public FileClickListener(FileAdapter adapter, FileViewHolder viewHolder, ItemFileBinding itemFileBinding) {
		this.mode = 1;
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.binding = itemFileBinding;
	}

	@Override  // android.view.View$OnClickListener
	public final void onClick(View v) {
		switch(this.mode) {
			case 0: {
				FileViewHolder viewHolder = this.viewHolder;
				e4.i_2.e(viewHolder, "this$0");
				FileAdapter adapter = this.adapter;
				e4.i_2.e(adapter, "this$1");
				ItemFileBinding binding = this.binding;
				if(viewHolder.b() != -1) {
					int viewMode = adapter.viewMode;
					MainFragment mainFragment = adapter.mainFragment;
					// View mode 0 opens the file; any other mode toggles its selection
					if(viewMode == 0) {
						MyFile file = (MyFile) adapter.e(viewHolder.b());
						e4.i_2.d(file, "access$getItem(...)");
						MainViewModel viewModel = mainFragment.getViewModel();
						m4.w_2.n(androidx.lifecycle.u_2.h(viewModel), m4.D_2.b, 0, new FileClickTask(file, viewModel, null), 2);
					}
					else {
						// Selection state is read from the item, not from the card, so the colour
						// stays consistent after rebinding.
						boolean selected = ((MyFile) adapter.e(viewHolder.b())).isSelected();
						Context context = adapter.context;
						if(!selected) {
							MaterialCardView card = (MaterialCardView) binding.root;
							card.setStrokeColor(F.g_2.c(context, 2131034164));
							MyFile file = (MyFile) adapter.e(viewHolder.b());
							e4.i_2.d(file, "access$getItem(...)");
							mainFragment.onFileSelectionChanged(file, true);
						}
						else {
							MaterialCardView card = (MaterialCardView) binding.root;
							card.setStrokeColor(F.g_2.c(context, 2131034165));
							MyFile file = (MyFile) adapter.e(viewHolder.b());
							e4.i_2.d(file, "access$getItem(...)");
							mainFragment.onFileSelectionChanged(file, false);
						}
					}
				}
				return;
			}
			default: {
				FileAdapter adapter = this.adapter;
				e4.i_2.e(adapter, "this$0");
				FileViewHolder viewHolder = this.viewHolder;
				e4.i_2.e(viewHolder, "this$1");
				ItemFileBinding binding = this.binding;
				// The icon is flipped from the item's current flag before the stored flag changes.
				// A non-favourite item shows 2131165358, which FileAdapter uses for favourites, so
				// the icon shows the new state ahead of the task.
				boolean favorite = ((MyFile) adapter.e(viewHolder.b())).getFavorite();
				ImageButton imageButton = (ImageButton) binding.favorite;
				if(!favorite) {
					imageButton.setImageResource(2131165358);
				}
				else {
					imageButton.setImageResource(2131165359);
				}
				if(viewHolder.b() == -1) {
					return;
				}
				MyFile file = (MyFile) adapter.e(viewHolder.b());
				e4.i_2.d(file, "access$getItem(...)");
				MainFragment mainFragment = adapter.mainFragment;
				MainViewModel viewModel = mainFragment.getViewModel();
				// The favourite change runs in a task launched in the view model's scope. After
				// queuing it, the selection bottom sheet is moved to state 5.
				m4.w_2.n(androidx.lifecycle.u_2.h(viewModel), null, 0, new FavoriteClickTask(file, viewModel, null), 3);
				BottomSheetBehavior bottomSheet = mainFragment.selectedBottomSheet;
				if(bottomSheet != null) {
					bottomSheet.C(5);
					return;
				}
				// An unset selectedBottomSheet ends in an exception here rather than a silent
				// return.
				e4.i_2.i("selectedBottomSheet");
				throw null;
			}
		}
	}
}
