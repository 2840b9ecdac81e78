// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package adtasks;

import android.content.Context;

import adcallbacks.LoadListener;
import adrequests.AdRequestData;

public class DeferredAdTask implements Runnable {
    public DeferredAdTask(Context context, AdRequestData request, LoadListener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
