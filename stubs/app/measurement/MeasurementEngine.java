// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

public class MeasurementEngine {
    public MeasurementStore store;
    public MeasurementHost host;
    public String screenKey;
    public ScreenInfo screen;

    public static void checkInitialized(Object component) {
    }

    public void verifyReady() {
    }

    public ConsentState getConsentState(String appId) {
        return null;
    }

    public AppMetadata getAppMetadata(AppInfo appInfo) {
        return null;
    }

    public Logger logger() {
        return null;
    }

    public MeasurementConfig config() {
        return null;
    }

    public TaskQueue taskQueue() {
        return null;
    }
}
