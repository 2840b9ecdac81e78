// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Id implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}
