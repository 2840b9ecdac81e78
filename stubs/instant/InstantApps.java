// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package instant;

import android.content.Context;

public class InstantApps {
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
