package app.compat;

import j3.e_2;
import com.google.android.material.animation.AnimationUtils;

public final class EasingInterpolator extends e_2 {
    /**
     * kind only goes to the e_2 constructor, and this class keeps no state.
     */
    public EasingInterpolator(int kind) {
        super(kind);
    }

    // Maps the first argument onto the range 0.4 to 1.0; the second is not used.
    @Override
    public final float f(float input, float ignored) {
        return AnimationUtils.lerp(0.4f, 1.0f, input);
    }
}
