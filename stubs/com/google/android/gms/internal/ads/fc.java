// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;

public class fc {
    public fc(Bundle bundle, Gd gd, ApplicationInfo applicationInfo, String first, ArrayList list, PackageInfo packageInfo,
            String fromFuture, String second, Object ninth, Object tenth, boolean enabled, boolean flag) {
    }
}
