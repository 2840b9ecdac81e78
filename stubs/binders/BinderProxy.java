// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package binders;

import android.os.IBinder;

public class BinderProxy {
    public String descriptor;
    public IBinder remote;
}
