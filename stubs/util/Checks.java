// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package util;

public class Checks {
    public static void checkNotNull(Object value) {
    }

    public static void checkNotEmpty(String value) {
    }

    public static void checkArgument(boolean condition) {
    }
}
