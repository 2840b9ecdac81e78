// Stand-in for an unserved SDK internal (a Glide model loader that the served Glide 4.12 does not have).
// Only the members the project's library copies use; nothing calls it at run time.
package loading;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class ContextLoader implements ModelLoader<Object, Object> {
    public ContextLoader(Context context, int kind) {
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
