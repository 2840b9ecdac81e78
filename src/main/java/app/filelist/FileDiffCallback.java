/*
 * Tells ListAdapter how to compare two kinds of list entries: kind 0 compares MyFile items, and
 * any other kind compares TabEntry items. Two entries count as the same item when their paths are
 * equal, checked null-safely by Intrinsics.areEqual. They count as unchanged when equals holds.
 */
package app.filelist;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.model.TabEntry;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FileDiffCallback extends DiffUtil.ItemCallback {
	/**
	 * Fixed at construction; if it does not match the type of the list's entries, the casts throw
	 * ClassCastException.
	 */
	public final int kind;

	public FileDiffCallback(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final boolean areItemsTheSame(Object old_item, Object new_item) {
		switch(this.kind) {
			case 0: {
				return Intrinsics.areEqual(((MyFile) old_item).getPath(), ((MyFile) new_item).getPath());
			}
			default: {
				return Intrinsics.areEqual(((TabEntry) old_item).getPath(), ((TabEntry) new_item).getPath());
			}
		}
	}

	@Override
	public final boolean areContentsTheSame(Object old_item, Object new_item) {
		switch(this.kind) {
			case 0: {
				return ((MyFile) old_item).equals((MyFile) new_item);
			}
			default: {
				return ((TabEntry) old_item).equals((TabEntry) new_item);
			}
		}
	}
}
