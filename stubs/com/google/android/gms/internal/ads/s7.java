// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class s7 {
    public static o7 K4;
    public static o7 B0;
    public static o7 q6;
    public static o7 C8;
    public static o7 D8;
    public static o7 K9;

    public static void a(Context context) {
    }
}
