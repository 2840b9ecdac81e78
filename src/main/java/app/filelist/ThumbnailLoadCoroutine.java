/*
 * Coroutine body that shows an already rendered Bitmap in a row's thumbnail view through Glide. It
 * has no suspension points: invokeSuspend runs once, checks that an Activity context is still
 * alive, then issues the request. create copies the adapter, bitmap and holder into a fresh
 * instance for each start, and invoke builds that copy and runs it straight away.
 */
package app.filelist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FileAdapter adapter;
	public final Bitmap bitmap;
	public final FileViewHolder viewHolder;

	public ThumbnailLoadCoroutine(FileAdapter adapter, Bitmap bitmap, FileViewHolder viewHolder, Continuation completion) {
		super(2, completion);
		this.adapter = adapter;
		this.bitmap = bitmap;
		this.viewHolder = viewHolder;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		Bitmap bitmap = this.bitmap;
		FileViewHolder viewHolder = this.viewHolder;
		return new ThumbnailLoadCoroutine(this.adapter, bitmap, viewHolder, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ThumbnailLoadCoroutine)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the result it was resumed with is a failure; on a normal first start the
		// result is Unit.
		ResultKt.throwOnFailure(result);
		FileAdapter adapter = this.adapter;
		Context context = adapter.context;
		// A context that is not an Activity skips the liveness check and loads directly.
		if(context != null) {
			// Skip loading into a view whose activity is going away
			if(context instanceof Activity) {
				Activity activity = (Activity)context;
				// Glide.with throws IllegalArgumentException for a destroyed activity, so
				// returning here avoids starting that load.
				if(activity.isDestroyed() || activity.isFinishing()) {
					return Unit.INSTANCE;
				}
			}
			RequestBuilder<Bitmap> request = Glide.with(adapter.context).asBitmap().load(this.bitmap);
			RequestBuilder<Bitmap> options = request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).transition(BitmapTransitionOptions.withCrossFade());
			// The target is the holder captured at launch, so the bitmap goes into whatever item
			// that holder shows by the time this runs.
			options.transform(new CenterCrop()).into(this.viewHolder.binding.thumbnail);
		}
		return Unit.INSTANCE;
	}
}
