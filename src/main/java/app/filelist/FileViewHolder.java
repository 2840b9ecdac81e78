/*
 * Holds one row's binding and its adapter, and attaches three listeners when it is built: a long
 * press and a tap on the card root, and a tap on the favourite button. The listeners are set once
 * for each holder, so they look up the item by position every time instead of keeping the item.
 */
package app.filelist;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilanix.pdfreader.databinding.ItemFileBinding;

public final class FileViewHolder extends RecyclerView.ViewHolder {
	public final ItemFileBinding binding;
	public final FileAdapter adapter;

	public FileViewHolder(FileAdapter adapter, ItemFileBinding itemFileBinding) {
		super(itemFileBinding.root);
		this.adapter = adapter;
		this.binding = itemFileBinding;
		itemFileBinding.root.setOnLongClickListener(new FileLongClickListener(this, adapter, itemFileBinding));
		MaterialCardView root = itemFileBinding.root;
		root.setOnClickListener(new FileClickListener(this, adapter, itemFileBinding));
		ImageButton imageButton = itemFileBinding.favorite;
		// Putting the adapter first selects FileClickListener's favourite-button mode.
		imageButton.setOnClickListener(new FileClickListener(adapter, this, itemFileBinding));
	}
}
