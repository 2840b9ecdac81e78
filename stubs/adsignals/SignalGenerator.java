// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package adsignals;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Context context;
    public Object requestInfo;
    public AtomicInteger initAttempts;
    public AtomicBoolean initialized;

    public void retryInitialization() {
    }
}
