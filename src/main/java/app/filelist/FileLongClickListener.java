/*
 * Toggles a file row's selection on a long press, whatever the adapter's view mode is. It repaints
 * the card stroke at once and hands the new selection state to
 * MainFragment.onFileSelectionChanged. The item is re-read by the holder's current position, so
 * the press acts on whatever item the row shows at that moment.
 */
package app.filelist;

import android.content.Context;
import android.view.View;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilanix.pdfreader.databinding.ItemFileBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FileLongClickListener implements View.OnLongClickListener {
	public final FileViewHolder viewHolder;
	public final FileAdapter adapter;
	public final ItemFileBinding binding;

	public FileLongClickListener(FileViewHolder viewHolder, FileAdapter adapter, ItemFileBinding itemFileBinding) {
		this.viewHolder = viewHolder;
		this.adapter = adapter;
		this.binding = itemFileBinding;
	}

	@Override  // android.view.View.OnLongClickListener
	public final boolean onLongClick(View v) {
		FileViewHolder viewHolder = this.viewHolder;
		Intrinsics.checkNotNullParameter(viewHolder, "this$0");
		FileAdapter adapter = this.adapter;
		Intrinsics.checkNotNullParameter(adapter, "this$1");
		ItemFileBinding binding = this.binding;
		// A holder without an adapter position ignores the press but still reports it as consumed.
		if(viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
			boolean selected = ((MyFile) adapter.getItem(viewHolder.getBindingAdapterPosition())).isSelected();
			MainFragment mainFragment = adapter.mainFragment;
			Context context = adapter.context;
			if(!selected) {
				MaterialCardView card = binding.root;
				card.setStrokeColor(ContextCompat.getColor(context, 2131034164));
				// The item is passed with true, the inverse of the isSelected value read above.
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
		// Returning true consumes the long press, so the card's click listener does not also fire
		// for the same touch.
		return true;
	}
}
