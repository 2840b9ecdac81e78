// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package signals;

import android.content.Context;

import client.RequestParcel;

public class SignalService {
    public Context context;

    public Object collectSignals(Context context, String id, Object first, Object second, RequestParcel parcel) {
        return null;
    }
}
