package app.filelist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * This task puts an already rendered bitmap into the holder's thumbnail view.
 */
public final class ThumbnailLoadCoroutine extends X3.g_2 implements d4.p_2 {
	public final FileAdapter adapter;
	public final Bitmap bitmap;
	public final FileViewHolder viewHolder;

	public ThumbnailLoadCoroutine(FileAdapter adapter, Bitmap bitmap, FileViewHolder viewHolder, V3.d_2 completion) {
		this.adapter = adapter;
		this.bitmap = bitmap;
		this.viewHolder = viewHolder;
		super(2, completion);
	}

	@Override
	public final V3.d_2 b(V3.d_2 completion, Object value) {
		Bitmap bitmap = this.bitmap;
		FileViewHolder viewHolder = this.viewHolder;
		return new ThumbnailLoadCoroutine(this.adapter, bitmap, viewHolder, completion);
	}

	@Override
	public final Object e(Object scope, Object completion) {
		return ((ThumbnailLoadCoroutine)this.b(((V3.d_2)completion), ((m4.v_2)scope))).m(S3.j_2.a);
	}

	@Override
	public final Object m(Object result) {
		com.bumptech.glide.d_2.I(result);
		FileAdapter adapter = this.adapter;
		Context context = adapter.context;
		// A null context means nothing is loaded. The same unit result is still returned.
		if(context != null) {
			// Skip loading into a view whose activity is going away
			if(context instanceof Activity) {
				Activity activity = (Activity)context;
				if(activity.isDestroyed() || activity.isFinishing()) {
					return S3.j_2.a;
				}
			}
			com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.e(adapter.context).k().w(this.bitmap);
			n1.k_2 strategy = n1.k_2.b;
			D1.a_2 options = request.a((D1.e_2) new D1.e_2().d(strategy)).x(com.bumptech.glide.a_2.b());
			u1.o_2 transformation = u1.o_2.b;
			((com.bumptech.glide.m_2) options.o(new u1.h())).u((ImageView) this.viewHolder.binding.thumbnail);
		}
		return S3.j_2.a;
	}
}
