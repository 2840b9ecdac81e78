package app.compat2;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * The window callback that ToolbarActionBar hands its toolbar: appcompat's delegate wraps the
 * activity's own Window.Callback in it (getWrapped returns that callback).
 */
public class t_2 extends WindowCallbackWrapper {
    public t_2(Window.Callback wrapped) {
        super(wrapped);
    }
}
