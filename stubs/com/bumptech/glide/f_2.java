// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.bumptech.glide;

import android.content.Context;
import android.util.Pair;

public class f_2 {
    public static void r(Context context, Object requestInfo, String action, Pair... params) {
    }
}
