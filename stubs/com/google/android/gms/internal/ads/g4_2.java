// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

public class g4_2 implements yA {
    @Override
    public void a(byte[] bytes, int length, rA registry) {
    }
}
