// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package adconfig;

import com.google.android.gms.internal.ads.o7;

public class AdConfig {
    public static AdConfig instance;
    public Flags flags;

    public static class Flags {
        public Object get(o7 flag) {
            return null;
        }
    }
}
