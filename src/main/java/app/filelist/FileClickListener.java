/*
 * Handles taps on a file row and on its favourite button, with the mode fixed by which constructor
 * runs. FileViewHolder uses the (holder, adapter, binding) order for the card, giving mode 0, and
 * the (adapter, holder, binding) order for the favourite button, giving mode 1. Both modes first
 * make sure the holder still has an adapter position, then re-read the item by that position. A
 * row tap either launches FileClickTask on the IO dispatcher or toggles selection through
 * MainFragment.onFileSelectionChanged. A favourite tap swaps the icon, launches FavoriteClickTask
 * and hides the selection bottom sheet.
 */
package app.filelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.prilanix.pdfreader.ui.main.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelKt;

import com.prilanix.pdfreader.databinding.ItemFileBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FileClickListener implements View.OnClickListener {
	/**
	 * 0 for row taps, 1 for the favourite button; nothing changes it after construction.
	 */
	public final int mode;
	public final FileViewHolder viewHolder;
	public final FileAdapter adapter;
	public final ItemFileBinding binding;

	public FileClickListener(FileViewHolder viewHolder, FileAdapter adapter, ItemFileBinding itemFileBinding) {
		this.mode = 0;
		this.viewHolder = viewHolder;
		this.adapter = adapter;
		this.binding = itemFileBinding;
	}

	/**
	 * The fields have the same types as in the row constructor; only the order of the arguments
	 * tells the two modes apart.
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
				Intrinsics.checkNotNullParameter(viewHolder, "this$0");
				FileAdapter adapter = this.adapter;
				Intrinsics.checkNotNullParameter(adapter, "this$1");
				ItemFileBinding binding = this.binding;
				// NO_POSITION means the holder is being removed or has not been laid out yet, and
				// the tap is then dropped.
				if(viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
					int viewMode = adapter.viewMode;
					MainFragment mainFragment = adapter.mainFragment;
					// View mode 0 opens the file; any other mode toggles its selection
					if(viewMode == 0) {
						// The item is looked up by the holder's current position instead of being
						// kept from bind time, so a recycled row acts on the item it now shows.
						MyFile file = (MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition());
						Intrinsics.checkNotNullExpressionValue(file, "access$getItem(...)");
						MainViewModel viewModel = mainFragment.getViewModel();
						// Opening runs on the IO dispatcher inside the view model's scope, so it
						// is cancelled if the view model is cleared.
						BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileClickTask(file, viewModel));
					}
					else {
						boolean selected = ((MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition())).isSelected();
						Context context = adapter.context;
						// The stroke is repainted at once, and the fragment receives the inverse
						// of the flag just read: true for an item that was unselected, false for
						// one that was selected.
						if(!selected) {
							MaterialCardView card = binding.root;
							card.setStrokeColor(ContextCompat.getColor(context, 2131034164));
							MyFile file = (MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition());
							Intrinsics.checkNotNullExpressionValue(file, "access$getItem(...)");
							mainFragment.onFileSelectionChanged(file, true);
						}
						else {
							MaterialCardView card = binding.root;
							card.setStrokeColor(ContextCompat.getColor(context, 2131034165));
							MyFile file = (MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition());
							Intrinsics.checkNotNullExpressionValue(file, "access$getItem(...)");
							mainFragment.onFileSelectionChanged(file, false);
						}
					}
				}
				return;
			}
			default: {
				FileAdapter adapter = this.adapter;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				FileViewHolder viewHolder = this.viewHolder;
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				ItemFileBinding binding = this.binding;
				if(viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
					return;
				}
				// The icon is set to the opposite of the current flag, showing the new state
				// before FavoriteClickTask has run.
				boolean favorite = ((MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition())).getFavorite();
				ImageButton imageButton = binding.favorite;
				if(!favorite) {
					imageButton.setImageResource(2131165358);
				}
				else {
					imageButton.setImageResource(2131165359);
				}
				MyFile file = (MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition());
				Intrinsics.checkNotNullExpressionValue(file, "access$getItem(...)");
				MainFragment mainFragment = adapter.mainFragment;
				MainViewModel viewModel = mainFragment.getViewModel();
				// The favourite change runs in a task launched in the view model's scope. After
				// queuing it, the selection bottom sheet is hidden.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteClickTask(file, viewModel));
				// selectedBottomSheet is a lateinit property; if it is not set yet the call below
				// throws, after the favourite task has already been launched.
				BottomSheetBehavior bottomSheet = mainFragment.selectedBottomSheet;
				if(bottomSheet != null) {
					bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("selectedBottomSheet");
				throw null;
			}
		}
	}
}
