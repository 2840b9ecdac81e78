// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

public class MeasurementHost {
    public ScreenService screenService;
    public MeasurementUtils utils;
    public TaskQueue taskQueue;
    public Logger logger;

    public static void checkService(Object service) {
    }

    public static void checkReady(Object component) {
    }

    public static void checkComponent(Object component) {
    }
}
