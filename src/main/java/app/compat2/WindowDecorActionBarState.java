package app.compat2;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The state of appcompat's WindowDecorActionBar that AnimatorEndListener reads and clears. Those
 * fields are package-private in appcompat, so this copy holds them under their own names.
 */
public class WindowDecorActionBarState {
    public boolean contentAnimations;
    public View contentView;
    public ActionBarContainer containerView;
    public ActionBarOverlayLayout overlayLayout;
    public ViewPropertyAnimatorCompatSet currentShowAnim;
    public ActionMode deferredDestroyActionMode;
    public ActionMode.Callback deferredModeDestroyCallback;
}
