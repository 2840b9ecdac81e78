// Stand-in for an unserved SDK internal (Google Analytics for Firebase / play-services-measurement).
// Only the members the project's library copies use; nothing calls it at run time.
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

public class e1_2 {
    public e1_2(EditText editText) {
    }
}
