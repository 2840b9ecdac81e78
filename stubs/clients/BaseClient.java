// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package clients;

public class BaseClient {
    public Object service() {
        return null;
    }
}
