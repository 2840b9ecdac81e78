// Stand-in for an unserved SDK internal (Google Mobile Ads, com.google.android.gms.internal.ads).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.ads;

import client.RequestParcel;

public class nd {
    public String o;
    public Object p;
    public Object q;
    public RequestParcel r;
}
