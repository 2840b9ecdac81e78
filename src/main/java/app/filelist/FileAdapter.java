/*
 * Displays a list of files in a RecyclerView, with one card per item showing its name, formatted
 * time, favourite icon, selection stroke colour and thumbnail. ListAdapter diffs each submitted
 * list with FileDiffCallback in its file mode. onCreateViewHolder inflates a row and wraps its
 * child views in a FileViewHolder, and onBindViewHolder fills that row from the item at the given
 * position. A thumbnail comes from a lazily created path-to-Bitmap map when the map holds the
 * path; otherwise a PdfRenderTask is launched in the lifecycle scope. The listeners that
 * FileViewHolder attaches read context, mainFragment, scope and viewMode back from this adapter.
 */
package app.filelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.ui.main.MainFragment;
import com.google.android.material.card.MaterialCardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.prilanix.pdfreader.databinding.ItemFileBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class FileAdapter extends ListAdapter {
	public final Context context;
	public final MainFragment mainFragment;
	public final LifecycleCoroutineScope scope;
	/**
	 * Map from file path to Bitmap, built on the first getValue through HashMapFactory;
	 * onBindViewHolder reads it for every row before deciding how to get a thumbnail.
	 */
	public final Lazy thumbnailCache;
	/**
	 * Read by FileClickListener at click time rather than at bind time, so a new value takes
	 * effect on the next tap without rebinding any rows.
	 */
	public int viewMode;

	public FileAdapter(MainFragment mainFragment, int viewMode, Context context, LifecycleCoroutineScope scope) {
		// Kind 0 makes the diff compare MyFile items by path for identity and by equals for
		// content.
		super(new FileDiffCallback(0));
		this.mainFragment = mainFragment;
		this.viewMode = viewMode;
		this.context = context;
		this.scope = scope;
		HashMapFactory factory = HashMapFactory.CONSTRUCTOR_REF;
		this.thumbnailCache = LazyKt.lazy(factory);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FileViewHolder holder2 = (FileViewHolder)holder;
		MyFile item = (MyFile)this.getItem(position);
		// getItem returns Object and is cast to MyFile; checkNotNull throws if the submitted list
		// holds a null entry.
		Intrinsics.checkNotNull(item);
		ItemFileBinding binding = holder2.binding;
		binding.name.setText(item.getName());
		// hh is a 12-hour hour padded to two digits and a is the AM/PM marker, while d is the day
		// without padding, MM is the month padded to two digits and yy is a two-digit year; the
		// pattern ends in a space.
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a • d/MM/yy ");
		binding.date.setText(dateFormat.format(new Date(item.getTime())));
		boolean favorite = item.getFavorite();
		ImageButton favoriteButton = binding.favorite;
		// The two drawables here are the same pair that FileClickListener's favourite mode sets,
		// used the other way round, so a tap shows the flipped state straight away.
		if(favorite) {
			favoriteButton.setImageResource(2131165358);
		}
		else {
			favoriteButton.setImageResource(2131165359);
		}
		boolean selected = item.isSelected();
		FileAdapter adapter = holder2.adapter;
		// The same two colour resources are set by the click and long-click listeners when
		// selection toggles, so a rebind from isSelected matches what the tap painted.
		if(selected) {
			MaterialCardView card = binding.root;
			card.setStrokeColor(ContextCompat.getColor(adapter.context, 2131034164));
		}
		else {
			MaterialCardView card = binding.root;
			card.setStrokeColor(ContextCompat.getColor(adapter.context, 2131034165));
		}
		// Cached thumbnails are shown directly; otherwise one is rendered in the background
		if(((HashMap)adapter.thumbnailCache.getValue()).containsKey(item.getPath())) {
			try {
				RequestBuilder<Bitmap> request = Glide.with(adapter.context).asBitmap().load((Bitmap)((HashMap)adapter.thumbnailCache.getValue()).get(item.getPath()));
				// Same request chain as ThumbnailLoadCoroutine: no disk cache, a cross-fade, then
				// centre-crop into the row's thumbnail view.
				RequestBuilder<Bitmap> options = request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).transition(BitmapTransitionOptions.withCrossFade());
				options.transform(new CenterCrop()).into(binding.thumbnail);
			}
			catch(Exception ignored) {
			}
			// Returning here keeps a cached path from also starting a background render.
			return;
		}
		CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
		// A new handler is created for each bind and passed as the coroutine context, so any
		// exception from the task goes to it instead of the scope's default handling.
		LoadErrorHandler errorHandler = new LoadErrorHandler(handlerKey, 0);
		// The task gets the adapter, the item and the holder, so it can reach the cache, the file
		// and the row's views.
		PdfRenderTask task = new PdfRenderTask(adapter, item, holder2);
		BuildersKt.launch(adapter.scope, errorHandler, CoroutineStart.DEFAULT, task);
	}

	// The row listeners read items through this (ListAdapter.getItem is protected).
	@Override  // ListAdapter
	public final Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(2131427469, parent, false);
		// missingId always holds the id being looked up, so the exception names the first child
		// view that was not found.
		int missingId = 2131230848;
		ImageButton favorite = (ImageButton)ViewBindings.findChildViewById(view, 2131230848);
		if(favorite != null) {
			missingId = 2131231279;
			ImageView thumbnail = (ImageView)ViewBindings.findChildViewById(view, 2131231279);
			if(thumbnail != null) {
				missingId = 2131231303;
				TextView date = (TextView)ViewBindings.findChildViewById(view, 2131231303);
				if(date != null) {
					missingId = 2131231304;
					TextView name = (TextView)ViewBindings.findChildViewById(view, 2131231304);
					if(name != null) {
						// The inflated root is cast to MaterialCardView, so the layout's root must
						// be a MaterialCardView.
						return new FileViewHolder(this, new ItemFileBinding(((MaterialCardView)view), favorite, thumbnail, date, name));
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
}
