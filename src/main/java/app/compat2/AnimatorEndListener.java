package app.compat2;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import androidx.appcompat.view.ActionMode;

/**
 * Called when a container animation ends. mode chooses between hiding the container and laying it
 * out again.
 */
public final class AnimatorEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final WindowDecorActionBarState owner;
    // 0: the container is hidden once the animation ends; otherwise it is laid out again
    public final int mode;

    public AnimatorEndListener(final WindowDecorActionBarState owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View animatedView) {
        WindowDecorActionBarState bar = owner;
        switch (mode) {
            case 0:
                // The translations of the content and the container are reset only when content
                // animations are on and the content view exists.
                if (bar.contentAnimations && bar.contentView != null) {
                    bar.contentView.setTranslationY(0.0f);
                    bar.containerView.setTranslationY(0.0f);
                }
                // The container is hidden and stops transitioning before the callbacks are
                // cleared.
                bar.containerView.setVisibility(View.GONE);
                bar.containerView.setTransitioning(false);
                bar.currentShowAnim = null;
                ActionMode.Callback callback = bar.deferredModeDestroyCallback;
                if (callback != null) {
                    // The callback receives the deferred mode once, then both are cleared so the
                    // same pair is not delivered again.
                    callback.onDestroyActionMode(bar.deferredDestroyActionMode);
                    bar.deferredDestroyActionMode = null;
                    bar.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = bar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                }
                break;
            default:
                // Only the running animation is cleared and a layout is requested. Visibility is
                // left as it is.
                bar.currentShowAnim = null;
                bar.containerView.requestLayout();
                break;
        }
    }
}
