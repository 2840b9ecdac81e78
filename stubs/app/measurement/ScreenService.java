// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

import android.os.Bundle;

public class ScreenService {
    public String activeKey;
    public ScreenInfo screen;
    public Object host;

    public void verifyOnWorkerThread() {
    }

    public void clearScreen(String key) {
    }

    public void logScreenView(ScreenInfo current, ScreenInfo previous, long time, boolean fromEvent, Bundle params) {
    }
}
