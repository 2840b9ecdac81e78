// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package adutil;

public class AdLog {
    public static void debug(String message) {
    }
}
