// Stand-in for the unserved Google Mobile Ads SDK: no ad work, every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
