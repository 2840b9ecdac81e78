// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

public class G4 implements Runnable {
    public G4(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
