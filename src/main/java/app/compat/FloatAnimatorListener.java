package app.compat;

import android.animation.ValueAnimator;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatAnimationTarget target;
    public final float fixedValue;

    public FloatAnimatorListener(FloatAnimationTarget target, float fixedValue) {
        this.target = target;
        this.fixedValue = fixedValue;
    }

    // Passes each animated value on together with the value fixed at construction.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat. Integer
        // values fail this cast.
        target.update(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.fixedValue);
    }
}
