// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.measurement;

public class K3 {
    public static K3 p;
    public Source o;

    public static class Source {
        public Object a() {
            return null;
        }
    }
}
