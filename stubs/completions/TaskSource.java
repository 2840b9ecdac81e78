// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package completions;

public class TaskSource {
    public Task task;

    public static class Task {
        public void complete(Object result) {
        }
    }
}
