package app.compat2;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import androidx.appcompat.view.ActionMode;

import java.util.WeakHashMap;

import app.compat2.N_2;

/**
 * Called when a container animation ends. mode chooses between hiding the container and laying it
 * out again.
 */
public final class AnimatorEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final N_2 owner;
    // 0: the container is hidden once the animation ends; otherwise it is laid out again
    public final int mode;

    public AnimatorEndListener(final N_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View animatedView) {
        N_2 bar = owner;
        switch (mode) {
            case 0:
                View view;
                // The translation of t and q is reset only when B is set and t exists.
                if (bar.B && (view = bar.t) != null) {
                    view.setTranslationY(0.0f);
                    bar.q.setTranslationY(0.0f);
                }
                // 8 is View.GONE. The container is hidden and stops transitioning before the
                // callbacks are cleared.
                bar.q.setVisibility(8);
                bar.q.setTransitioning(false);
                bar.F = null;
                ActionMode.Callback wp = bar.x;
                if (wp != null) {
                    // x receives w once, then both are cleared so the same pair is not delivered
                    // again.
                    wp.onDestroyActionMode(bar.w);
                    bar.w = null;
                    bar.x = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = bar.p;
                if (actionBarOverlayLayout != null) {
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                    break;
                }
                break;
            default:
                // Only F is cleared and a layout is requested. Visibility is left as it is.
                bar.F = null;
                bar.q.requestLayout();
                break;
        }
    }
}
