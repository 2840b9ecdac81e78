package app.filelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.database.file.ItemFileBinding;
import w0.l0_2;

/**
 * List adapter for MyFile rows. Diffing uses kind 0 of FileDiffCallback, so rows are identified by
 * path.
 */
public final class FileAdapter extends w0.G_2 {
	public final Context context;
	public final MainFragment mainFragment;
	public final LifecycleCoroutineScopeImpl scope;
	/**
	 * Thumbnails are keyed by file name, not path, so files with the same name share one cache
	 * entry.
	 */
	public final S3.h thumbnailCache$delegate;
	public int viewMode;

	public FileAdapter(MainFragment mainFragment, int viewMode, Context context, LifecycleCoroutineScopeImpl scope) {
		super(new FileDiffCallback(0));
		this.mainFragment = mainFragment;
		this.viewMode = viewMode;
		this.context = context;
		this.scope = scope;
		HashMapFactory factory = HashMapFactory.CONSTRUCTOR_REF;
		this.thumbnailCache$delegate = new S3.h(factory);
	}

	@Override  // w0.G_2
	public final void c(l0_2 holder, int position) {
		FileViewHolder holder2 = (FileViewHolder)holder;
		MyFile item = (MyFile)this.e(position);
		e4.i_2.b(item);
		ItemFileBinding binding = holder2.binding;
		((TextView)binding.name).setText(item.getName());
		// A new formatter is built on every bind. Hour 21 and minute 5 print as 09:05 PM. The day
		// is unpadded, the month is padded to two digits, the year has two digits, and a space
		// follows.
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a • d/MM/yy ");
		((TextView)binding.date).setText(dateFormat.format(new Date(item.getTime())));
		boolean favorite = item.getFavorite();
		ImageButton favoriteButton = (ImageButton)binding.favorite;
		// Favourite items get 2131165358. FileClickListener uses the two ids the other way round,
		// because it updates the icon before the stored flag changes.
		if(favorite) {
			favoriteButton.setImageResource(2131165358);
		}
		else {
			favoriteButton.setImageResource(2131165359);
		}
		boolean selected = item.isSelected();
		FileAdapter adapter = holder2.adapter;
		if(selected) {
			MaterialCardView card = (MaterialCardView)binding.root;
			card.setStrokeColor(F.g_2.c(adapter.context, 2131034164));
		}
		else {
			MaterialCardView card = (MaterialCardView)binding.root;
			card.setStrokeColor(F.g_2.c(adapter.context, 2131034165));
		}
		// Cached thumbnails are shown directly; otherwise one is rendered in the background
		if(((HashMap)adapter.thumbnailCache$delegate.getValue()).containsKey(item.getName())) {
			// Failures while loading a cached bitmap are swallowed, and no new render is started
			// for that bind.
			try {
				com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.e(adapter.context).k().w((Bitmap)((HashMap)adapter.thumbnailCache$delegate.getValue()).get(item.getName()));
				n1.k_2 strategy = n1.k_2.b;
				D1.a_2 options = request.a((D1.e_2) new D1.e_2().d(strategy)).x(com.bumptech.glide.a_2.b());
				u1.o_2 transformation = u1.o_2.b;
				((com.bumptech.glide.m_2) options.o(new u1.h())).u((ImageView)binding.thumbnail);
			}
			catch(Exception unused_ex) {
			}
			return;
		}
		// Uncached items start a render task in the adapter's scope. Its error handler drops any
		// exception.
		m4.t_2 handlerKey = m4.t_2.o;
		LoadErrorHandler errorHandler = new LoadErrorHandler(handlerKey, 0);
		PdfRenderTask task = new PdfRenderTask(adapter, item, holder2, null);
		m4.w_2.n(adapter.scope, errorHandler, 0, task, 2);
	}

	@Override  // w0.G_2
	public final l0_2 d(ViewGroup parent) {
		e4.i_2.e(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(2131427469, parent, false);
		// missingId is set just before each lookup, so the exception names the first child that
		// was not found.
		int missingId = 2131230848;
		ImageButton favorite = (ImageButton)com.bumptech.glide.e_2.k(view, 2131230848);
		if(favorite != null) {
			missingId = 2131231279;
			ImageView thumbnail = (ImageView)com.bumptech.glide.e_2.k(view, 2131231279);
			if(thumbnail != null) {
				missingId = 2131231303;
				TextView date = (TextView)com.bumptech.glide.e_2.k(view, 2131231303);
				if(date != null) {
					missingId = 2131231304;
					TextView name = (TextView)com.bumptech.glide.e_2.k(view, 2131231304);
					if(name != null) {
						return new FileViewHolder(this, new ItemFileBinding(((MaterialCardView)view), favorite, thumbnail, date, name));
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
