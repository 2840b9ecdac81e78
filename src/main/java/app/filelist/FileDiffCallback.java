package app.filelist;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.model.TabEntry;

/**
 * Kind 0 handles MyFile items. Any other kind handles TabEntry items, and a list of the wrong type
 * fails the cast.
 */
public final class FileDiffCallback extends w0.b_2 {
	public final int kind;

	public FileDiffCallback(int kind) {
		this.kind = kind;
		super();
	}

	@Override  // w0.b_2
	public final boolean b(Object old_item, Object new_item) {
		switch(this.kind) {
			case 0: {
				return e4.i_2.a(((MyFile) old_item).getPath(), ((MyFile) new_item).getPath());
			}
			default: {
				return e4.i_2.a(((TabEntry) old_item).getPath(), ((TabEntry) new_item).getPath());
			}
		}
	}

	@Override  // w0.b_2
	public final boolean a(Object old_item, Object new_item) {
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
