package app.compat2;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The state of appcompat's WindowDecorActionBar that AnimatorEndListener reads and clears. Those
 * fields are package-private in appcompat, so this copy holds them under the names the listener
 * uses.
 */
public class N_2 {
    // mContentAnimations
    public boolean B;
    // mContentView
    public View t;
    // mContainerView
    public ActionBarContainer q;
    // mOverlayLayout
    public ActionBarOverlayLayout p;
    // mCurrentShowAnim
    public ViewPropertyAnimatorCompatSet F;
    // mDeferredDestroyActionMode
    public ActionMode w;
    // mDeferredModeDestroyCallback
    public ActionMode.Callback x;
}
