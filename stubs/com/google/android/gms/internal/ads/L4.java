// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class L4 {
    public Source b;

    public static class Source {
        public Object e(Context context) {
            return null;
        }
    }
}
