// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

public class Logger {
    public Channel warning;
    public Channel error;

    public static LoggableValue appIdValue(String appId) {
        return null;
    }

    public static class Channel {
        public void log(String message) {
        }

        public void logWith(Object value, String message) {
        }
    }
}
