// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import concurrent.ObservableFuture;

public class Nl {
    public Object p;
    public boolean q;
    public Kd o;
    public fc s;
    public Starter t;

    public ObservableFuture c(fc request) {
        return null;
    }

    public static class Starter {
        public void n() {
        }
    }
}
