// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package app.measurement;

import android.os.Bundle;

import java.util.List;

public class MeasurementUtils {
    public Bundle buildParams(String origin, String name, Bundle params, List allowed, boolean checkNames) {
        return null;
    }
}
