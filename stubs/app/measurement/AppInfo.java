// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

public class AppInfo {
    public String appId;
    public String consentSettings;
}
