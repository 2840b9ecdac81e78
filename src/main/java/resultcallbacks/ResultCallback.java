package resultcallbacks;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Kind 2 receives MainFragment's storage permission result; nothing follows from it, the user taps
 * the floating button again.
 */
public final class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
    }
}
