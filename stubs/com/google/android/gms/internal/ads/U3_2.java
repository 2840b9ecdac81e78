// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class U3_2 extends ThreadLocal<Object> {
    public U3_2(int kind) {
    }
}
